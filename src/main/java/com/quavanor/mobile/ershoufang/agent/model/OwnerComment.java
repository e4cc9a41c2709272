/*
 * Gson model of a comment on an owner, holding tag strings, an int star rating, free text, an id
 * and a creation time in private fields behind getters and setters.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OwnerComment extends BaseModel {

    @SerializedName("tags")
    private List<String> tags;
    @SerializedName("star")
    private int          star;
    @SerializedName("comment")
    private String       comment;
    @SerializedName("id")
    private long         id;
    @SerializedName("createTime")
    private long         createTime;

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * Returns the list itself, which is null when the JSON has no "tags" key; a caller that
     * modifies it changes this model.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
