/*
 * Holds the URL the upload server returned for one stored picture, set once when built.
 */
package com.quavanor.mobile.ershoufang.agent.upload;

/**
 * What the upload server answered for one picture: the stored image's URL.
 */
public class UploadResult {
    private String url;

    public UploadResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
