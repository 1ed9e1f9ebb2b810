package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_flexbox_tags; it has no variables, so there is nothing to bind. */
public class LayoutFlexboxTagsBinding extends RootOnlyBinding {

    public LayoutFlexboxTagsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
