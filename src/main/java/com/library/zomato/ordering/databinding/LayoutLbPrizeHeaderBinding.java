package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_lb_prize_header: its root only. */
public abstract class LayoutLbPrizeHeaderBinding extends RootOnlyBinding {

    protected LayoutLbPrizeHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
