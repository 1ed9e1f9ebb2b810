package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout fragment_activity_reviews; it has no variables, so there is nothing to bind. */
public class FragmentActivityReviewsBinding extends RootOnlyBinding {

    public FragmentActivityReviewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
