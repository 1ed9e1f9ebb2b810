package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_wide_button; it has no variables, so there is nothing to bind. */
public class ItemWideButtonBinding extends RootOnlyBinding {

    public ItemWideButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
