package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout fragment_home_list_generic_header: its root only. */
public abstract class FragmentHomeListGenericHeaderBinding extends ViewDataBinding {

    protected FragmentHomeListGenericHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
