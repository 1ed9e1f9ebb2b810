package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_tabular_bottomsheet_cell; it has no variables, so there is nothing to bind. */
public class LayoutTabularBottomsheetCellBindingImpl extends LayoutTabularBottomsheetCellBinding {

    public LayoutTabularBottomsheetCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
