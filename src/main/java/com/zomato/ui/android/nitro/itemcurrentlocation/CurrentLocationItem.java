package com.zomato.ui.android.nitro.itemcurrentlocation;

/**
 * The "use my current location" row: just its label.
 */
public class CurrentLocationItem {

    private final String title;

    public CurrentLocationItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
