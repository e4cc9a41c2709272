// Stand-in for the Umeng update service's answer (com.umeng.update.UpdateResponse): the newer
// version's name, its change log and where its package is downloaded from.
package com.umeng.update;

public class UpdateResponse {
    public String version;
    public String updateLog;
    public String path;
}
