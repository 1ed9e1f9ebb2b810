/*
 * Holds a tag's id and display text, which Gson reads from the keys tag_id and text; either stays
 * null when its key is absent.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A tag that reviews can be filtered by. */
public class ReviewTag implements Serializable {

    @SerializedName("tag_id")
    private String tagId;

    @SerializedName("text")
    private String text;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
