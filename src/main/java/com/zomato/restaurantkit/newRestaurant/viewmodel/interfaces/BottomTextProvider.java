package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

/**
 * Observable source of indexed page images, page taps, and a bottom text.
 */
public interface BottomTextProvider
    extends Observable
{

    public abstract String getPageUrl(int i);

    public abstract void onPageClicked(int i);

    public abstract String getBottomText();

    public abstract boolean hasPageAt(int i);

    public abstract boolean hasManyPages();
}
