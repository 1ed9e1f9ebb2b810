package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_lb_month_header: its root only. */
public abstract class LayoutLbMonthHeaderBinding extends RootOnlyBinding {

    protected LayoutLbMonthHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
