/*
 * Turns the end of a view animation into a spring-driven scale bounce on a LinearLayout. The
 * host's helper is told when the animation starts and ends, then the animation is cleared and a
 * rebound spring heading to 1.0 sets scaleX and scaleY on each update. Completion goes to the
 * helper on any update whose value is exactly 1. Helper failures at start and end are logged and
 * do not stop the spring; a failure at completion is swallowed.
 */
package com.application.zomato.animations;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zomato.commons.logging.CommonsLogger;

public final class SpringScaleLayoutListener implements android.view.animation.Animation.AnimationListener{
    public final AnimationHost host;

    public final View view;

    /**
     * Always false as set by the constructor, so the spring is allowed to pass its end value.
     */
    public final boolean overshootClamping;

    public SpringScaleLayoutListener(AnimationHost host, LinearLayout view) {
        this.host = host;
        this.view = view;
        this.overshootClamping = false;
    }

    @Override
    public final void onAnimationStart(
            Animation animation) {
        try {
            host.helper.onScaleStarted(view);
        } catch (Exception e) {
            CommonsLogger.logException(e);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {

        try {
            // getClass throws NullPointerException for a null host inside the try, so a missing
            // host is logged like a helper failure instead of crashing.
            host.getClass();
            host.helper.onScaleEnded();
        } catch (Exception e) {
            CommonsLogger.logException(e);
        }

        // The finished view animation is detached before the spring starts setting scaleX and
        // scaleY directly.
        view.clearAnimation();

        // A new spring system and spring are created on every animation end.
        Spring mSpring = SpringSystem.create().createSpring();

        mSpring.setEndValue(1.0);
        mSpring.getCurrentValue();
        mSpring.setOvershootClampingEnabled(overshootClamping);
        // Tension 6 with friction 5 damps more than SpringScaleListener's friction 3.
        mSpring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(6.0, 5.0));

        mSpring.addListener(new SimpleSpringListener() {

            @Override
            public final void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                float scale = android.support.v4.media.d_2.b(value, 0.1F, value, 0.2F * value + 0.7F);
                view.setScaleX(scale);
                view.setScaleY(scale);

                // Exact float equality, so completion is reported only on updates where the value
                // is precisely 1.
                if (value == 1f) {
                    try {
                        host.helper.onSpringCompleted();
                    } catch (Exception e) {
                        // ignored
                    }
                }
            }

            @Override
            public final void onSpringAtRest(Spring spring) {
                // do nothing
            }
        });
    }
}
