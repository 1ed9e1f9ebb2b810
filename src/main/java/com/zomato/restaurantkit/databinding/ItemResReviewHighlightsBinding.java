package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout item_res_review_highlights; it has no variables, so there is nothing to bind. */
public class ItemResReviewHighlightsBinding extends RootOnlyBinding {

    public ItemResReviewHighlightsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
