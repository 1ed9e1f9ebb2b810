package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout item_hygiene_rating: its root only. */
public abstract class ItemHygieneRatingBinding extends RootOnlyBinding {

    protected ItemHygieneRatingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
