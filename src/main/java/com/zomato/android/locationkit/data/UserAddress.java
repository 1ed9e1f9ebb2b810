/*
 * Gson model of one saved address: each field is filled from the JSON key in its annotation, and
 * the class offers only getters, so a parsed address is read but not changed through it.
 */
package com.zomato.android.locationkit.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.TagData;

import java.io.Serializable;

/**
 * An address the user saved: where it is, the texts and tags shown for it in the address book.
 */
public class UserAddress implements Serializable {

    /**
     * A missing key leaves the id at 0, the same as an explicit 0.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("display_title")
    @Expose
    private String displayTitle;

    @SerializedName("display_subtitle")
    @Expose
    private String displaySubtitle;

    /**
     * Primitive fields stay 0.0 when their keys are absent, so an address with no coordinates
     * reads as the point 0.0, 0.0, not null.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    @SerializedName("entity_id")
    @Expose
    private int entityId;

    @SerializedName("entity_type")
    @Expose
    private String entityType;

    /**
     * Object fields such as the city, tags and icon stay null when their keys are absent.
     */
    @SerializedName("city")
    @Expose
    private City city;

    @SerializedName("tag1")
    @Expose
    private TagData tag1;

    @SerializedName("tag2")
    @Expose
    private TagData tag2;

    @SerializedName("icon")
    @Expose
    private IconData icon;

    /**
     * The distance is kept as the server's text, not a number, so no unit conversion happens here.
     */
    @SerializedName("distance")
    @Expose
    private String distance;

    public int getId() {
        return id;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getDisplaySubtitle() {
        return displaySubtitle;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public City getCity() {
        return city;
    }

    public TagData getTag1() {
        return tag1;
    }

    public TagData getTag2() {
        return tag2;
    }

    public IconData getIcon() {
        return icon;
    }

    public String getDistance() {
        return distance;
    }
}
