// Stand-in for the Umeng update service's download listener (com.umeng.update): start, percent done,
// and the end (result 1 = done with the file's path, 0 = failed with null).
package com.umeng.update;

public interface UmengDownloadListener {
    void OnDownloadStart();

    void OnDownloadUpdate(int percent);

    void OnDownloadEnd(int result, String file);
}
