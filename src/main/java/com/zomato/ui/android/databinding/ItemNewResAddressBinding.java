package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_new_res_address; it has no variables, so there is nothing to bind. */
public class ItemNewResAddressBinding extends RootOnlyBinding {

    public ItemNewResAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
