package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout fragment_menu; it has no variables, so there is nothing to bind. */
public class FragmentMenuBindingImpl extends FragmentMenuBinding {

    public FragmentMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
