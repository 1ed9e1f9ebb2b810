package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the bindings whose layouts have views but no variables: nothing is observed. */
public abstract class BaseConnectBinding extends ViewDataBinding {

    public BaseConnectBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
