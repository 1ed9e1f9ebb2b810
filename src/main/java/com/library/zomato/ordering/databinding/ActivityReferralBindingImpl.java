package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout activity_referral; it has no variables, so there is nothing to bind. */
public class ActivityReferralBindingImpl extends ActivityReferralBinding {

    public ActivityReferralBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
