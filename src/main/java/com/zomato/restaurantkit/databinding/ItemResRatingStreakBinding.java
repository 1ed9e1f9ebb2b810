package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout item_res_rating_streak; it has no variables, so there is nothing to bind. */
public class ItemResRatingStreakBinding extends RootOnlyBinding {

    public ItemResRatingStreakBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
