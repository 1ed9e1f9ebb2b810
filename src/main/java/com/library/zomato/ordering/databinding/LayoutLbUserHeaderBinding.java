package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_lb_user_header: its root only. */
public abstract class LayoutLbUserHeaderBinding extends RootOnlyBinding {

    protected LayoutLbUserHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
