package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_dropdown_header; it has no variables, so there is nothing to bind. */
public class ItemDropdownHeaderBinding extends RootOnlyBinding {

    public ItemDropdownHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
