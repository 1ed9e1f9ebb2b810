package com.zomato.android.zcommons.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout fragment_story_type_4: its root only. */
public abstract class FragmentStoryType4Binding extends RootOnlyBinding {

    protected FragmentStoryType4Binding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
