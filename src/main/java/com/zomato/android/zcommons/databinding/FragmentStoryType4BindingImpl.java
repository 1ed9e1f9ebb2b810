package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout fragment_story_type_4; it has no variables, so there is nothing to bind. */
public class FragmentStoryType4BindingImpl extends FragmentStoryType4Binding {

    public FragmentStoryType4BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
