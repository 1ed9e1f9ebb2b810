package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout fragment_order_menu: its root only. */
public abstract class FragmentOrderMenuBinding extends ViewDataBinding {

    protected FragmentOrderMenuBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
