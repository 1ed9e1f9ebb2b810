package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_lb_user_header_bottom; it has no variables, so there is nothing to bind. */
public class LayoutLbUserHeaderBottomBindingImpl extends LayoutLbUserHeaderBottomBinding {

    public LayoutLbUserHeaderBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
