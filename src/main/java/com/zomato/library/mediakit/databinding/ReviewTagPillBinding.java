package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout review_tag_pill; it has no variables, so there is nothing to bind. */
public class ReviewTagPillBinding extends RootOnlyBinding {

    public ReviewTagPillBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
