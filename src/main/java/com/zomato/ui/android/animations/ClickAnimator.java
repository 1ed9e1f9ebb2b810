package com.zomato.ui.android.animations;

import android.view.View;

/**
 * A short press bounce: the view shrinks a little and springs back.
 */
public class ClickAnimator {

    private static final long DURATION = 150L;
    private static final ClickAnimator INSTANCE = new ClickAnimator();

    public static ClickAnimator getInstance() {
        return INSTANCE;
    }

    public void animate(View view) {
        AnimationHelper.bounce(view, DURATION);
    }
}
