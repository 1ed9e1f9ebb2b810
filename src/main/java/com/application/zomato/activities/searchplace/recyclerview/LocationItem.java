package com.application.zomato.activities.searchplace.recyclerview;

import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData;

/** A place that the place search predicts for the typed text: one predicted-location row. */
public class LocationItem implements RecyclerViewItemData {

    public static final int TYPE = 101;

    /** The place's name, and where it is. */
    public final String title;
    public final double latitude;
    public final double longitude;

    public LocationItem(String title, double latitude, double longitude) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
