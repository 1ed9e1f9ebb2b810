package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_header_layout: a section header row holding its view model. */
public class ItemHeaderLayoutBinding extends SectionHeaderRvBinding {

    public ItemHeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
