package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout item_ztextbutton; it has no variables, so there is nothing to bind. */
public class ItemZtextbuttonBinding extends RootOnlyBinding {

    public ItemZtextbuttonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
