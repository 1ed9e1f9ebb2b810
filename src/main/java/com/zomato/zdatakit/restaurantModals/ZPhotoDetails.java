/*
 * Maps a photo JSON object through Gson to its id, its full and thumbnail urls and whether the
 * user liked it; the accessors store and return values as they are.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A photo of a restaurant or a review. */
public class ZPhotoDetails implements Serializable {

    @SerializedName("photo_id")
    private String photoId;

    @SerializedName("url")
    private String url;

    @SerializedName("thumb_url")
    private String thumbUrl;

    /**
     * Read from is_liked; false when the key is absent, because the implicit no-arg constructor
     * leaves it at its default.
     */
    @SerializedName("is_liked")
    private boolean likedByUser;

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public boolean isLikedByUser() {
        return likedByUser;
    }

    public void setLikedByUser(boolean likedByUser) {
        this.likedByUser = likedByUser;
    }
}
