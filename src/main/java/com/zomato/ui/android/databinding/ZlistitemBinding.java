package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout zlistitem; it has no variables, so there is nothing to bind. */
public class ZlistitemBinding extends RootOnlyBinding {

    public ZlistitemBinding(DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root);
    }
}
