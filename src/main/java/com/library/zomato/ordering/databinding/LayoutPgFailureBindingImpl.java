package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_pg_failure; it has no variables, so there is nothing to bind. */
public class LayoutPgFailureBindingImpl extends LayoutPgFailureBinding {

    public LayoutPgFailureBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
