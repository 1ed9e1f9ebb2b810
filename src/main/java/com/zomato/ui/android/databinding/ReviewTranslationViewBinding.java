package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout review_translation_view; it has no variables, so there is nothing to bind. */
public class ReviewTranslationViewBinding extends RootOnlyBinding {

    public ReviewTranslationViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
