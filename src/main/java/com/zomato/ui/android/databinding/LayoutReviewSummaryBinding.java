package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_review_summary; it has no variables, so there is nothing to bind. */
public class LayoutReviewSummaryBinding extends RootOnlyBinding {

    public LayoutReviewSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
