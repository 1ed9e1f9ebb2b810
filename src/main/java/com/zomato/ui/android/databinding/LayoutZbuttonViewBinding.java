package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_zbutton_view; it has no variables, so there is nothing to bind. */
public class LayoutZbuttonViewBinding extends RootOnlyBinding {

    public LayoutZbuttonViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
