package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout layout_rv_dialog: its root only. */
public abstract class LayoutRvDialogBinding extends ViewDataBinding {

    protected LayoutRvDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
