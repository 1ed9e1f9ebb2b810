package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout detailed_review_tags_layout; it has no variables, so there is nothing to bind. */
public class DetailedReviewTagsBinding extends RootOnlyBinding {

    public DetailedReviewTagsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
