/*
 * Observable source for a titled block's texts and colours, so that bound views re-read them on
 * notification. Colours are int values, and title visibility is a boolean.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

public interface TitleProvider
    extends Observable
{

    public abstract String getSubtitle();

    public abstract String getDescription();

    public abstract int getSubtitleColor();

    public abstract int getTitleColor();

    public abstract boolean isTitleVisible();

    public abstract String getTitle();

    /** The colour that sets the item apart (its subtitle's). */
    int getAccentColor();
}
