package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Base of the payment failure layout's binding, included by the cart pages. */
public abstract class LayoutPgFailureBinding extends RootOnlyBinding {

    protected LayoutPgFailureBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
