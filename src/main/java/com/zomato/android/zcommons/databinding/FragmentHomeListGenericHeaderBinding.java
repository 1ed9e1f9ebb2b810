package com.zomato.android.zcommons.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout fragment_home_list_generic_header: its root only. */
public abstract class FragmentHomeListGenericHeaderBinding extends RootOnlyBinding {

    protected FragmentHomeListGenericHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
