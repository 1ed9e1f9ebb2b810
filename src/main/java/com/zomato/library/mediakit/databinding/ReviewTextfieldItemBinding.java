package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout review_textfield_item_layout; it has no variables, so there is nothing to bind. */
public class ReviewTextfieldItemBinding extends RootOnlyBinding {

    public ReviewTextfieldItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
