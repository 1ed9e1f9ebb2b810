package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_feed_bottom; it has no variables, so there is nothing to bind. */
public class LayoutFeedBottomBinding extends RootOnlyBinding {

    public LayoutFeedBottomBinding(DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root);
    }
}
