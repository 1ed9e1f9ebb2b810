package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout activity_nitro_recycler_view; it has no variables, so there is nothing to bind. */
public class ActivityNitroRecyclerViewBinding extends RootOnlyBinding {

    public ActivityNitroRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
