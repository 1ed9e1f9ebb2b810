package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout nitro_user_snippet; it has no variables, so there is nothing to bind. */
public class NitroUserSnippetBinding extends RootOnlyBinding {

    public NitroUserSnippetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
