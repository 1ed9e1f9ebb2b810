package com.zomato.library.locations.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the location form; its shakeView shakes when the form is incomplete. */
public abstract class LocationFormBinding extends ViewDataBinding {

    public final View shakeView;

    protected LocationFormBinding(Object bindingComponent, View root, int localFieldCount, View shakeView) {
        super(bindingComponent, root, localFieldCount);
        this.shakeView = shakeView;
    }
}
