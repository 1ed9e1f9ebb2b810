package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout zactionview; it has no variables, so there is nothing to bind. */
public class ZactionviewBinding extends RootOnlyBinding {

    public ZactionviewBinding(DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root);
    }
}
