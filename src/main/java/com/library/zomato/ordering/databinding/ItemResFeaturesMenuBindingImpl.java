package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_res_features_menu; it has no variables, so there is nothing to bind. */
public class ItemResFeaturesMenuBindingImpl extends ItemResFeaturesMenuBinding {

    public ItemResFeaturesMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
