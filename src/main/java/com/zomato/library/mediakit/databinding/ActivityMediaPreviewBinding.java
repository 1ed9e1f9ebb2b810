package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout activity_media_preview; it has no variables, so there is nothing to bind. */
public class ActivityMediaPreviewBinding extends RootOnlyBinding {

    public ActivityMediaPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
