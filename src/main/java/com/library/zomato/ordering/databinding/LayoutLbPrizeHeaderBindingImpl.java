package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_lb_prize_header; it has no variables, so there is nothing to bind. */
public class LayoutLbPrizeHeaderBindingImpl extends LayoutLbPrizeHeaderBinding {

    public LayoutLbPrizeHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
