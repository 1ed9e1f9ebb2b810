package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_rating; it has no variables, so there is nothing to bind. */
public class ItemRatingBinding extends RootOnlyBinding {

    public ItemRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
