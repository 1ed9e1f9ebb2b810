package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout item_hygiene_rating: its root only. */
public abstract class ItemHygieneRatingBinding extends ViewDataBinding {

    protected ItemHygieneRatingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
