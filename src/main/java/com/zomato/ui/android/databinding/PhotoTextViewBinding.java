package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout photo_text_view; it has no variables, so there is nothing to bind. */
public class PhotoTextViewBinding extends RootOnlyBinding {

    public PhotoTextViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
