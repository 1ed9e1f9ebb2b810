package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout item_sponsored_res; it has no variables, so there is nothing to bind. */
public class ItemSponsoredResBinding extends RootOnlyBinding {

    public ItemSponsoredResBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
