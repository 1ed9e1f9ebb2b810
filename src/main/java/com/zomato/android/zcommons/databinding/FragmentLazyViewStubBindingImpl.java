package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout fragment_lazy_view_stub; it has no variables, so there is nothing to bind. */
public class FragmentLazyViewStubBindingImpl extends FragmentLazyViewStubBinding {

    public FragmentLazyViewStubBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
