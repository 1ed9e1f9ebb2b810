package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout management_comment_layout; it has no variables, so there is nothing to bind. */
public class ManagementCommentBinding extends RootOnlyBinding {

    public ManagementCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
