package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_hygiene_rating; it has no variables, so there is nothing to bind. */
public class ItemHygieneRatingBindingImpl extends ItemHygieneRatingBinding {

    public ItemHygieneRatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
