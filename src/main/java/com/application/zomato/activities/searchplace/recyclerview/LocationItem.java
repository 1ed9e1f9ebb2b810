package com.application.zomato.activities.searchplace.recyclerview;

import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData;

/** A place that the place search predicts for the typed text: one predicted-location row. */
public class LocationItem implements RecyclerViewItemData {

    public static final int TYPE = 101;

    @Override
    public int getType() {
        return TYPE;
    }
}
