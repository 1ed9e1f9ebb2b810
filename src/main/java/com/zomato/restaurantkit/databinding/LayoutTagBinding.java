package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_tag; it has no variables, so there is nothing to bind. */
public class LayoutTagBinding extends RootOnlyBinding {

    public LayoutTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
