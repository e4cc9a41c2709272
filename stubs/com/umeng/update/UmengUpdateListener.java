// Stand-in for the Umeng update service's check listener (com.umeng.update): status 0 = a newer
// version (with its UpdateResponse), 1 = none, 2 = no wifi, 3 = the check failed.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
