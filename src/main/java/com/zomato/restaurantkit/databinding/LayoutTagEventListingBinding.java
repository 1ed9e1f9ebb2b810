package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_tag_event_listing; it has no variables, so there is nothing to bind. */
public class LayoutTagEventListingBinding extends RootOnlyBinding {

    public LayoutTagEventListingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
