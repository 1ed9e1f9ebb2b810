package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout item_res_review_highlight_item; it has no variables, so there is nothing to bind. */
public class ItemResReviewHighlightItemBinding extends RootOnlyBinding {

    public ItemResReviewHighlightItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
