package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout item_icon_label_child_layout; it has no variables, so there is nothing to bind. */
public class ItemIconLabelChildLayoutBinding extends RootOnlyBinding {

    public ItemIconLabelChildLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
