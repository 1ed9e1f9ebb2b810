package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout fragment_home_list_generic_header; it has no variables, so there is nothing to bind. */
public class FragmentHomeListGenericHeaderBindingImpl extends FragmentHomeListGenericHeaderBinding {

    public FragmentHomeListGenericHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
