package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout page_header_layout_uikit; it has no variables, so there is nothing to bind. */
public class PageHeaderLayoutUikitBinding extends RootOnlyBinding {

    public PageHeaderLayoutUikitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
