package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_user_snippet; it has no variables, so there is nothing to bind. */
public class LayoutUserSnippetBinding extends RootOnlyBinding {

    public LayoutUserSnippetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
