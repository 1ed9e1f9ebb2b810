package com.zomato.ui.android.nitro.itemcurrentlocation;

import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData;

/**
 * The "use my current location" row: just its label. Its row type is {@link #TYPE}.
 */
public class CurrentLocationItem implements RecyclerViewItemData {

    public static final int TYPE = 11;

    private final String title;

    public CurrentLocationItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
