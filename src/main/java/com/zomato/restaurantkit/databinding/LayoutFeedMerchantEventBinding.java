package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_feed_merchant_event; it has no variables, so there is nothing to bind. */
public class LayoutFeedMerchantEventBinding extends RootOnlyBinding {

    public LayoutFeedMerchantEventBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
