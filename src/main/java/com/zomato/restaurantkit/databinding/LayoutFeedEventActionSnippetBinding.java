package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_feed_event_action_snippet; it has no variables, so there is nothing to bind. */
public class LayoutFeedEventActionSnippetBinding extends RootOnlyBinding {

    public LayoutFeedEventActionSnippetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
