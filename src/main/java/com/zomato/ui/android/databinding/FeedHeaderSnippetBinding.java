package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout feed_header_snippet; it has no variables, so there is nothing to bind. */
public class FeedHeaderSnippetBinding extends RootOnlyBinding {

    public FeedHeaderSnippetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
