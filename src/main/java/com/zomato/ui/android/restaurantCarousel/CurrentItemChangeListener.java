package com.zomato.ui.android.restaurantCarousel;

/** Told which page of a carousel is now shown. */
public interface CurrentItemChangeListener {
    void onCurrentItemChanged(int position);
}
