package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout item_res_features_menu: its root only. */
public abstract class ItemResFeaturesMenuBinding extends ViewDataBinding {

    protected ItemResFeaturesMenuBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
