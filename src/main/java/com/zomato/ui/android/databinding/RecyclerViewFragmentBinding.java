package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout recycler_view_fragment; it has no variables, so there is nothing to bind. */
public class RecyclerViewFragmentBinding extends RootOnlyBinding {

    public RecyclerViewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
