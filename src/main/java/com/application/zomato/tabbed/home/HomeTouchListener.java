/*
 * Touch listener shared by several screens through its id; every id, including ones with no case,
 * returns true, so each touch event is reported as consumed.
 */
package com.application.zomato.tabbed.home;

import android.view.MotionEvent;
import android.view.View;

public final class HomeTouchListener implements View.OnTouchListener {
    // Selects which screen's listener this instance stands for.
    public final int id;

    public HomeTouchListener(int i) {
        this.id = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.id) {
            case 0:
                // HomeActivity
                return true;
            case 1:
                // TipsCartBottomSheet
                return true;
            case 2:
                // PostOrderPaymentBottomSheet
                return true;
            case 3:
                // DineCheckoutCartFragment
                return true;
        }
        // Ids other than 0 to 3 land here and are consumed the same way.
        return true;
    }
}
