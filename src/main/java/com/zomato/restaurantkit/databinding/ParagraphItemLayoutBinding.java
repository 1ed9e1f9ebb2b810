package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout paragraph_item_layout; it has no variables, so there is nothing to bind. */
public class ParagraphItemLayoutBinding extends RootOnlyBinding {

    public ParagraphItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
