package com.zomato.android.locationkit.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The named place (a locality or a saved place) a location points at.
 */
public class Place implements Serializable {

    @SerializedName("place_id")
    @Expose
    private String placeId;

    @SerializedName("place_type")
    @Expose
    private String placeType;

    @SerializedName("place_name")
    @Expose
    private String placeName;

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceType() {
        return placeType;
    }
}
