/*
 * Touch listener whose behaviour depends on the id passed at construction; ids 0, 1 and any id
 * other than 2 consume every touch, while id 2 controls whether the parent may intercept the
 * gesture.
 */
package com.application.zomato.tabbed.home;

import android.view.MotionEvent;
import android.view.View;

public final class FilterTouchListener implements View.OnTouchListener {
    // Selects which screen's listener this instance stands for.
    public final int id;

    public FilterTouchListener(int i) {
        this.id = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.id) {
            case 0:
                // HomeActivity
                return true;
            case 1:
                // ZomatoPayV3CartFragment
                return true;
            case 2: {
                // DiningFilterFragment: keeps the parent from stealing the gesture while it lasts
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    // Lifting the finger hands interception back to the parent and consumes the
                    // event.
                    if (action == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                    // Any other action, such as a cancel, is consumed without changing the
                    // parent's setting.
                    if (action != MotionEvent.ACTION_MOVE) {
                        return true;
                    }
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Down and move return false, so the view's own touch handling still runs for
                // them.
                return false;
            }
            default:
                // SaveAddressFragment
                return true;
        }
    }
}
