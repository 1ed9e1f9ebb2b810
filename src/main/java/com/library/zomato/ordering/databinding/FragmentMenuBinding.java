package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout fragment_menu: its root only. */
public abstract class FragmentMenuBinding extends ViewDataBinding {

    protected FragmentMenuBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
