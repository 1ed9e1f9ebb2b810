package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_horizontal_rv_list; it has no variables, so there is nothing to bind. */
public class ItemHorizontalRvListBinding extends RootOnlyBinding {

    public ItemHorizontalRvListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
