package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_section_header_with_image; it has no variables, so there is nothing to bind. */
public class LayoutSectionHeaderWithImageBinding extends RootOnlyBinding {

    public LayoutSectionHeaderWithImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
