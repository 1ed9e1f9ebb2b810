/*
 * Picks one of four touch behaviours from the kind given at construction. Kinds 0, 1 and any value
 * other than 0 to 2 consume every touch by returning true. Kind 2 switches the parent's
 * interception on and off by gesture phase, so that a pressed or dragged view keeps the gesture
 * for itself.
 */
package com.application.zomato.zfe;

import android.view.MotionEvent;
import android.view.View;

import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment;
import com.zomato.ui.lib.organisms.snippets.crystal.generic.GenericCrystalSnippet;

import payments.zomato.wallet.ZWalletCartFragment;

public final class ZfeSwitchTouchListener implements View.OnTouchListener {
    /**
     * Fixed selector for the switch in onTouch; it cannot change after construction.
     */
    public final int kind;

    public ZfeSwitchTouchListener(int i2) {
        this.kind = i2;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // Only case 2 reads the view or the event, so the other kinds behave the same for every
        // action.
        switch (this.kind) {
            case 0:
                ZFEOnboardingFragment.Companion companion = ZFEOnboardingFragment.Companion;
                return true;
            case 1:
                DineSuborderCartFragment.Companion companion2 = DineSuborderCartFragment.Companion;
                return true;
            case 2:
                int defaultValue = GenericCrystalSnippet.DEFAULT_VALUE;
                // Keep the parent from intercepting touches while pressed or dragging.
                int action = motionEvent.getAction();
                // Action 0 is ACTION_DOWN: the parent is blocked from taking the gesture from the
                // start, and returning false leaves the event unconsumed so the view's own
                // handling still runs.
                if (action == 0) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                } else if (action == 1) {
                    // Action 1 is ACTION_UP: the parent may intercept again, and this path falls
                    // through to return true.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                } else if (action == 2) {
                    // Action 2 is ACTION_MOVE: the block is re-applied on every move, because a
                    // parent can clear it between events.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                // Any other action, such as ACTION_CANCEL, returns true and leaves the parent's
                // intercept setting as it was.
                return true;
            default:
                ZWalletCartFragment.Companion companion3 = ZWalletCartFragment.Companion;
                return true;
        }
    }
}
