package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout zlabelcell; it has no variables, so there is nothing to bind. */
public class ZlabelcellBinding extends RootOnlyBinding {

    public ZlabelcellBinding(DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root);
    }
}
