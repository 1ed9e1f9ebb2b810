package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_generic_preview_dialog; it has no variables, so there is nothing to bind. */
public class LayoutGenericPreviewDialogBindingImpl extends LayoutGenericPreviewDialogBinding {

    public LayoutGenericPreviewDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
