package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_photo_text_view; it has no variables, so there is nothing to bind. */
public class LayoutPhotoTextViewBinding extends RootOnlyBinding {

    public LayoutPhotoTextViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
