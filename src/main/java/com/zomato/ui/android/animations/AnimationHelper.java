/*
 * Plays a bounce in two halves: the first scales the view down over half the duration, then its
 * end action scales it back to 1 over the other half. `ClickAnimator` calls `bounce` directly.
 */
package com.zomato.ui.android.animations;

import android.view.View;

/**
 * Click feedback: the view shrinks to 85 percent and springs back within the duration.
 */
public class AnimationHelper {

    private static final long CLICK_DURATION = 150L;
    private static final float SHRUNK = 0.85f;
    private static final AnimationHelper INSTANCE = new AnimationHelper();

    public static AnimationHelper getInstance() {
        return INSTANCE;
    }

    public void animateClick(View view) {
        bounce(view, CLICK_DURATION);
    }

    public void animateWithDuration(View view, long duration) {
        bounce(view, duration);
    }

    static void bounce(View view, long duration) {
        if (view == null) {
            return;
        }
        // A cancelled shrink also drops its grow-back end action, so a repeat tap restarts from
        // the current scale.
        view.animate().cancel();
        // Integer halving: 150 gives two 75 ms halves, and 151 also gives 75 + 75.
        view.animate().scaleX(SHRUNK).scaleY(SHRUNK).setDuration(duration / 2)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(duration / 2).start())
                .start();
    }
}
