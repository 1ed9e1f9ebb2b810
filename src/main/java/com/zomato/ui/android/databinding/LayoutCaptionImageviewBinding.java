package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_caption_imageview; it has no variables, so there is nothing to bind. */
public class LayoutCaptionImageviewBinding extends RootOnlyBinding {

    public LayoutCaptionImageviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
