package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout activity_scratch_card_detailed; it has no variables, so there is nothing to bind. */
public class ActivityScratchCardDetailedBindingImpl extends ActivityScratchCardDetailedBinding {

    public ActivityScratchCardDetailedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
