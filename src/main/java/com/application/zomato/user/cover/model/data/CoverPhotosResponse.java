/*
 * A Gson model: the server's cover_photos array maps to CoverPhoto entries holding id, url and
 * is_set, read through getters with no setters.
 */
package com.application.zomato.user.cover.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The server's list of cover photos the user can choose from.
 */
public class CoverPhotosResponse implements Serializable {
    @SerializedName("cover_photos")
    @Expose
    private List<CoverPhoto> coverPhotos;

    /**
     * Null when the answer has no cover_photos field, since Gson leaves the field unset.
     */
    public List<CoverPhoto> getCoverPhotos() {
        return coverPhotos;
    }

    public static class CoverPhoto implements Serializable {
        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("url")
        @Expose
        private String url;

        @SerializedName("is_set")
        @Expose
        private int isSet;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Returns the server's int unchanged rather than a boolean.
         */
        public int isSet() {
            return isSet;
        }
    }
}
