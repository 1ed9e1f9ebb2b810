package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_zactionview; it has no variables, so there is nothing to bind. */
public class ItemZactionviewBinding extends RootOnlyBinding {

    public ItemZactionviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
