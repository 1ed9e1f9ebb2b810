package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout complete_snippet_review_for_list; it has no variables, so there is nothing to bind. */
public class CompleteSnippetReviewBinding extends RootOnlyBinding {

    public CompleteSnippetReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
