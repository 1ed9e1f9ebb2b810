package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout fragment_order_menu: its root only. */
public abstract class FragmentOrderMenuBinding extends RootOnlyBinding {

    protected FragmentOrderMenuBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
