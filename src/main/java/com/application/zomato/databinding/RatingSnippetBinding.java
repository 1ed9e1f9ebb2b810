/*
 * Abstract holder exposing a single RatingSnippetItem view and the bound RatingSnippetViewModel;
 * subclasses implement setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.viewModel.RatingSnippetViewModel;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

public abstract class RatingSnippetBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final RatingSnippetItem ratingSnippet;

    public RatingSnippetViewModel viewModel;

    public RatingSnippetBinding(Object component, View root, RatingSnippetItem ratingSnippetItem) {
        // Reserves zero observable slots, where the other abstract bindings here reserve one or
        // two.
        super(component, root, 0);
        this.ratingSnippet = ratingSnippetItem;
    }

    public abstract void setViewModel(RatingSnippetViewModel ratingSnippetViewModel);
}
