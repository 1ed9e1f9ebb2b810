package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_tag_user; it has no variables, so there is nothing to bind. */
public class ItemTagUserBindingImpl extends ItemTagUserBinding {

    public ItemTagUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
