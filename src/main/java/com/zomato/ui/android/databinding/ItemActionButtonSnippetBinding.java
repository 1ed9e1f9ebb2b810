package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_action_button_snippet; it has no variables, so there is nothing to bind. */
public class ItemActionButtonSnippetBinding extends RootOnlyBinding {

    public ItemActionButtonSnippetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
