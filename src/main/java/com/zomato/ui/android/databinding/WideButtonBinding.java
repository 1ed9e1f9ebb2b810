package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout wide_button; it has no variables, so there is nothing to bind. */
public class WideButtonBinding extends RootOnlyBinding {

    public WideButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
