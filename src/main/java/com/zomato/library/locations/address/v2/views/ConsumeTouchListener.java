/*
 * Touch listener that consumes every touch event it gets. onTouch returns true for any classId, so
 * the view's own touch handling is not reached for events that go through this listener.
 */
package com.zomato.library.locations.address.v2.views;

import android.view.MotionEvent;
import android.view.View;

import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment;

public final class ConsumeTouchListener implements View.OnTouchListener {
    /**
     * Chooses a branch in onTouch. Values other than 0 and 1 fall to the default branch, which
     * also returns true.
     */
    public final int classId;

    public ConsumeTouchListener(int i) {
        this.classId = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.classId) {
            case 0: {
                LocationMapFragment.Companion companion = LocationMapFragment.Companion;
                return true;
            }
            case 1: {
                PaymentOptionsFragment.Companion companion = PaymentOptionsFragment.Companion;
                return true;
            }
            default:
                return true;
        }
    }
}
