/*
 * Plain holder for a selectable label with a title, a key, an index and a selected flag; it has no
 * Gson annotations and one constructor.
 */
package com.quavanor.mobile.ershoufang.agent.model;

public class LabelItem {

    private static final long serialVersionUID = 1L;

    public String             title;
    public String key;
    public int                index;
    public boolean            selected;

    public LabelItem(String title, String key, int index, boolean selected) {
        this.title = title;
        this.index = index;
        this.key = key;
        this.selected = selected;
    }

}
