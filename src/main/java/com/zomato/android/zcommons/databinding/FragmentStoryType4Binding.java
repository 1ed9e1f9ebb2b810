package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout fragment_story_type_4: its root only. */
public abstract class FragmentStoryType4Binding extends ViewDataBinding {

    protected FragmentStoryType4Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
