package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout shimmer_restaurant_footer_new; it has no variables, so there is nothing to bind. */
public class ShimmerRestaurantFooterNewBinding extends RootOnlyBinding {

    public ShimmerRestaurantFooterNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
