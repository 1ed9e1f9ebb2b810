package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_generic_preview_dialog: its root only. */
public abstract class LayoutGenericPreviewDialogBinding extends RootOnlyBinding {

    protected LayoutGenericPreviewDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
