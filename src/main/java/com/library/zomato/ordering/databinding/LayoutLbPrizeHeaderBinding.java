package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout layout_lb_prize_header: its root only. */
public abstract class LayoutLbPrizeHeaderBinding extends ViewDataBinding {

    protected LayoutLbPrizeHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
