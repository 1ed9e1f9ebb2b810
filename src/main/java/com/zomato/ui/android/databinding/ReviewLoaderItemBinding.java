package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout review_loader_item; it has no variables, so there is nothing to bind. */
public class ReviewLoaderItemBinding extends RootOnlyBinding {

    public ReviewLoaderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
