package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout v2_review_translation_view; it has no variables, so there is nothing to bind. */
public class V2ReviewTranslationViewBinding extends RootOnlyBinding {

    public V2ReviewTranslationViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
