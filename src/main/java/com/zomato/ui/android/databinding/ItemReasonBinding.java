package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_reason; it has no variables, so there is nothing to bind. */
public class ItemReasonBinding extends RootOnlyBinding {

    public ItemReasonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
