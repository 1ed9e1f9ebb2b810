package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout zlabelcellvertical; it has no variables, so there is nothing to bind. */
public class ZlabelcellverticalBinding extends RootOnlyBinding {

    public ZlabelcellverticalBinding(DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root);
    }
}
