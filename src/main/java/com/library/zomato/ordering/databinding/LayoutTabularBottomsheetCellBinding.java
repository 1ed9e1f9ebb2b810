package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout layout_tabular_bottomsheet_cell: its root only. */
public abstract class LayoutTabularBottomsheetCellBinding extends ViewDataBinding {

    protected LayoutTabularBottomsheetCellBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
