package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_tabular_bottomsheet_cell: its root only. */
public abstract class LayoutTabularBottomsheetCellBinding extends RootOnlyBinding {

    protected LayoutTabularBottomsheetCellBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
