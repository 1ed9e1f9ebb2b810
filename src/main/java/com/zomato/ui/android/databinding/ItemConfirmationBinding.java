package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_confirmation; it has no variables, so there is nothing to bind. */
public class ItemConfirmationBinding extends RootOnlyBinding {

    public ItemConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
