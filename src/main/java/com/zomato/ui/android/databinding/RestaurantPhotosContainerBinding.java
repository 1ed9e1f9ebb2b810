package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout restaurant_photos_container; it has no variables, so there is nothing to bind. */
public class RestaurantPhotosContainerBinding extends RootOnlyBinding {

    public RestaurantPhotosContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
