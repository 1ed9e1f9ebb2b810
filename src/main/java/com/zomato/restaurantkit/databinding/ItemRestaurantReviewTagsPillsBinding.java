package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout item_restaurant_review_tags_pills; it has no variables, so there is nothing to bind. */
public class ItemRestaurantReviewTagsPillsBinding extends RootOnlyBinding {

    public ItemRestaurantReviewTagsPillsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
