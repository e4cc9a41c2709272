/*
 * Stores one banner ad as a LitePal row with getters only; SlideView reads them to load the
 * picture and to open the link under its title.
 */
package com.quavanor.mobile.ershoufang.agent.db;

import org.litepal.crud.DataSupport;

/**
 * A home banner ad: the picture shown, the page a tap opens and its title. It is the "adItem" of the
 * online parameters "adlist" and "adlist_v2".
 */
public class TableAd extends DataSupport {
    private String imageUrl;
    private String linkUrl;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }
}
