package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout item_res_update_banner; it has no variables, so there is nothing to bind. */
public class ItemResUpdateBannerBinding extends RootOnlyBinding {

    public ItemResUpdateBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
