package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_rv_dialog: its root only. */
public abstract class LayoutRvDialogBinding extends RootOnlyBinding {

    protected LayoutRvDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
