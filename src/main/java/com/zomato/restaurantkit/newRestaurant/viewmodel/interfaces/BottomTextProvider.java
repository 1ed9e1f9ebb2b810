package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

/**
 * Observable source of indexed item labels, selection state, and optional bottom text.
 */
public interface BottomTextProvider
    extends Observable
{

    public abstract String getItemText(int i);

    public abstract void onItemSelected(int i);

    public abstract String getBottomText();

    public abstract boolean isItemSelected(int i);

    public abstract boolean isBottomTextVisible();
}
