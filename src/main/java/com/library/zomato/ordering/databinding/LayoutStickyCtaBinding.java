package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_sticky_cta: its root only. */
public abstract class LayoutStickyCtaBinding extends RootOnlyBinding {

    protected LayoutStickyCtaBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
