package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_rv_dialog; it has no variables, so there is nothing to bind. */
public class LayoutRvDialogBindingImpl extends LayoutRvDialogBinding {

    public LayoutRvDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
