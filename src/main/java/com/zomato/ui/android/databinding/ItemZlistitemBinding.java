package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_zlistitem; it has no variables, so there is nothing to bind. */
public class ItemZlistitemBinding extends RootOnlyBinding {

    public ItemZlistitemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
