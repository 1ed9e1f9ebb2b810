package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout fragment_referral_scratchcard: its root only. */
public abstract class FragmentReferralScratchcardBinding extends ViewDataBinding {

    protected FragmentReferralScratchcardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
