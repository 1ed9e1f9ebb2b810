/*
 * Observable host that gives item views their action handler and their top, bottom and side
 * spacing as int values for layout.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.ItemActionHandler;

public interface ViewModelHost
    extends Observable
{

    public abstract ItemActionHandler getActionHandler();

    public abstract int getTopSpacing();

    public abstract int getBottomSpacing();

    /** The padding at the item's sides. */
    int getSidePadding();
}
