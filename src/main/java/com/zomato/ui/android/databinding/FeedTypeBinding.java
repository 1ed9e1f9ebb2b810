package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout feed_type; it has no variables, so there is nothing to bind. */
public class FeedTypeBinding extends RootOnlyBinding {

    public FeedTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
