package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Base binding of the layout item_tag_user; the mapper makes its ItemTagUserBindingImpl. */
public abstract class ItemTagUserBinding extends RootOnlyBinding {

    protected ItemTagUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
