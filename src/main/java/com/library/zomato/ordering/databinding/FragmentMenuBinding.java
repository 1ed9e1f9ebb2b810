package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout fragment_menu: its root only. */
public abstract class FragmentMenuBinding extends RootOnlyBinding {

    protected FragmentMenuBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
