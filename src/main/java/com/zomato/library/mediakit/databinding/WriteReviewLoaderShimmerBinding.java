package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout write_review_loader_shimmer; it has no variables, so there is nothing to bind. */
public class WriteReviewLoaderShimmerBinding extends RootOnlyBinding {

    public WriteReviewLoaderShimmerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
