package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_merchant_post_header; it has no variables, so there is nothing to bind. */
public class LayoutMerchantPostHeaderBinding extends RootOnlyBinding {

    public LayoutMerchantPostHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
