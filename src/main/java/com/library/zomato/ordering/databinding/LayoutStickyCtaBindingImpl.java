package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_sticky_cta; it has no variables, so there is nothing to bind. */
public class LayoutStickyCtaBindingImpl extends LayoutStickyCtaBinding {

    public LayoutStickyCtaBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
