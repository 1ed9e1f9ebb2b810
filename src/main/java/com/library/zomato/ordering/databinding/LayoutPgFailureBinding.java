package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the payment failure layout's binding, included by the cart pages. */
public abstract class LayoutPgFailureBinding extends ViewDataBinding {

    protected LayoutPgFailureBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
