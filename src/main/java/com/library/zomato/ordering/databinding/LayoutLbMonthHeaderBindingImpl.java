package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_lb_month_header; it has no variables, so there is nothing to bind. */
public class LayoutLbMonthHeaderBindingImpl extends LayoutLbMonthHeaderBinding {

    public LayoutLbMonthHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
