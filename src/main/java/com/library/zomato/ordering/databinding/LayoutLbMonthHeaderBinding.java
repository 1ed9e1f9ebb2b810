package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout layout_lb_month_header: its root only. */
public abstract class LayoutLbMonthHeaderBinding extends ViewDataBinding {

    protected LayoutLbMonthHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
