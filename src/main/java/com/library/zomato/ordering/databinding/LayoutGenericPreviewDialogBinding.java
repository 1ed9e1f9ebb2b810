package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout layout_generic_preview_dialog: its root only. */
public abstract class LayoutGenericPreviewDialogBinding extends ViewDataBinding {

    protected LayoutGenericPreviewDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
