package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout user_review_snippet; it has no variables, so there is nothing to bind. */
public class UserReviewSnippetBinding extends RootOnlyBinding {

    public UserReviewSnippetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
