package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout fragment_referral_scratchcard; it has no variables, so there is nothing to bind. */
public class FragmentReferralScratchcardBindingImpl extends FragmentReferralScratchcardBinding {

    public FragmentReferralScratchcardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
