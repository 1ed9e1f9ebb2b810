package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout item_res_features_menu: its root only. */
public abstract class ItemResFeaturesMenuBinding extends RootOnlyBinding {

    protected ItemResFeaturesMenuBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
