package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout iconfont_rounded_text; it has no variables, so there is nothing to bind. */
public class IconfontRoundedTextBinding extends RootOnlyBinding {

    public IconfontRoundedTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
