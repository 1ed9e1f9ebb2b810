package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_lb_user_header_top: its root only. */
public abstract class LayoutLbUserHeaderTopBinding extends RootOnlyBinding {

    protected LayoutLbUserHeaderTopBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
