package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout layout_lb_user_header_bottom: its root only. */
public abstract class LayoutLbUserHeaderBottomBinding extends ViewDataBinding {

    protected LayoutLbUserHeaderBottomBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
