package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_zuk_button; it has no variables, so there is nothing to bind. */
public class ItemZukButtonBinding extends RootOnlyBinding {

    public ItemZukButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
