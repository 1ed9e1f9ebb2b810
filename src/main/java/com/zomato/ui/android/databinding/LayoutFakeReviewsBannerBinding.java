package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_fake_reviews_banner; it has no variables, so there is nothing to bind. */
public class LayoutFakeReviewsBannerBinding extends RootOnlyBinding {

    public LayoutFakeReviewsBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
