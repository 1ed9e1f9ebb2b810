package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout fragment_lazy_view_stub: its root only. */
public abstract class FragmentLazyViewStubBinding extends ViewDataBinding {

    protected FragmentLazyViewStubBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
