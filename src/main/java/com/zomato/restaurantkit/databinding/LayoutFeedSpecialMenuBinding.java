package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_feed_special_menu; it has no variables, so there is nothing to bind. */
public class LayoutFeedSpecialMenuBinding extends RootOnlyBinding {

    public LayoutFeedSpecialMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
