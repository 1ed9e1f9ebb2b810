package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_header_layout; it has no variables, so there is nothing to bind. */
public class ItemHeaderLayoutBinding extends RootOnlyBinding {

    public ItemHeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
