package com.zomato.dining.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_pg_failure_sdk; it has no variables, so there is nothing to bind. */
public class PgFailureSdkBinding extends RootOnlyBinding {

    public PgFailureSdkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
