/*
 * LiveData observer shared by several screens and picked by the id given at construction;
 * onChanged ignores the emitted value and returns without action for every id, including ids that
 * fall to default.
 */
package com.application.zomato.subscription.view;

import androidx.lifecycle.Observer;

public final class SubscriptionObserver implements Observer<Object> {
    // Selects which screen's observer this instance stands for.
    public final int id;

    public SubscriptionObserver(int i) {
        this.id = i;
    }

    @Override
    public final void onChanged(Object any) {
        switch (this.id) {
            case 0:
                // SubscriptionFragment
                return;
            case 1:
                // CoverPhotoFragment
                return;
            case 2:
                // OfferItemSelectionSheetFragment
                return;
            default:
                // CrystalFragmentV2
                return;
        }
    }
}
