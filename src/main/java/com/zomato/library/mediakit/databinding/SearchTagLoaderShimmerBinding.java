package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout search_tag_loader_shimmer; it has no variables, so there is nothing to bind. */
public class SearchTagLoaderShimmerBinding extends RootOnlyBinding {

    public SearchTagLoaderShimmerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
