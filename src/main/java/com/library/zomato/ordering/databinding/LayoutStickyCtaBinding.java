package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout layout_sticky_cta: its root only. */
public abstract class LayoutStickyCtaBinding extends ViewDataBinding {

    protected LayoutStickyCtaBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
