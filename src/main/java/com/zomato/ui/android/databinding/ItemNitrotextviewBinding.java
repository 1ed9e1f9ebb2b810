package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_nitrotextview; it has no variables, so there is nothing to bind. */
public class ItemNitrotextviewBinding extends RootOnlyBinding {

    public ItemNitrotextviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
