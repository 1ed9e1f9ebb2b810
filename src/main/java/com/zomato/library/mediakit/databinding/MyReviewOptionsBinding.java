package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout my_review_options_layout; it has no variables, so there is nothing to bind. */
public class MyReviewOptionsBinding extends RootOnlyBinding {

    public MyReviewOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
