package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout review_tag_selection_item_layout; it has no variables, so there is nothing to bind. */
public class ReviewTagSelectionItemBinding extends RootOnlyBinding {

    public ReviewTagSelectionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
