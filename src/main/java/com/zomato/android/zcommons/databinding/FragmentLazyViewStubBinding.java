package com.zomato.android.zcommons.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout fragment_lazy_view_stub: its root only. */
public abstract class FragmentLazyViewStubBinding extends RootOnlyBinding {

    protected FragmentLazyViewStubBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
