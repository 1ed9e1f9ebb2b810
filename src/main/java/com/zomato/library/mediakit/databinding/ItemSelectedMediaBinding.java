package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout item_selected_media; it has no variables, so there is nothing to bind. */
public class ItemSelectedMediaBinding extends RootOnlyBinding {

    public ItemSelectedMediaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
