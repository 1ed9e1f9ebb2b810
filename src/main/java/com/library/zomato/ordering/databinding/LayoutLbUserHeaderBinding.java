package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout layout_lb_user_header: its root only. */
public abstract class LayoutLbUserHeaderBinding extends ViewDataBinding {

    protected LayoutLbUserHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
