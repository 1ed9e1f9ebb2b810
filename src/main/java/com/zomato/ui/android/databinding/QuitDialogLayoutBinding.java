package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout quit_dialog_layout; it has no variables, so there is nothing to bind. */
public class QuitDialogLayoutBinding extends RootOnlyBinding {

    public QuitDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
