package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_home_footer; it has no variables, so there is nothing to bind. */
public class ItemHomeFooterBinding extends RootOnlyBinding {

    public ItemHomeFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
