/*
 * Same spring-bounce handling as the layout variant, for any View: the host's helper hears the
 * animation start and end, the animation is cleared, and a rebound spring moving to 1.0 sets
 * scaleX and scaleY on every update. Unlike the layout variant, it leaves overshoot clamping at
 * the spring's default, uses friction 3 instead of 5, and logs a failure in the completion
 * callback rather than dropping it.
 */
package com.application.zomato.animations;

import android.view.View;
import android.view.animation.Animation;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zomato.commons.logging.CommonsLogger;

public final class SpringScaleListener implements android.view.animation.Animation.AnimationListener {
    public final AnimationHost host;

    public final View view;

    public SpringScaleListener(AnimationHost host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        try {
            // A null host or helper raises NullPointerException inside the try, which is logged
            // rather than stopping the animation.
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
            host.getClass();
            host.helper.onScaleEnded();
        } catch (Exception e) {
            CommonsLogger.logException(e);
        }

        view.clearAnimation();

        Spring mSpring = SpringSystem.create().createSpring();

        mSpring.setEndValue(1.0);
        mSpring.getCurrentValue();
        // Friction 3 damps less than the layout variant's 5, so the view swings more around full
        // size before settling.
        mSpring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(6.0, 3.0));

        mSpring.addListener(new SimpleSpringListener() {

            @Override
            public final void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                float scale = android.support.v4.media.d_2.b(value, 0.1F, value, 0.2F * value + 0.7F);
                view.setScaleX(scale);
                view.setScaleY(scale);

                // Checked on each update after the scale is applied, so a logged helper failure
                // here leaves that update's scale in place.
                if (value == 1f) {
                    try {
                        host.helper.onSpringCompleted();
                    } catch (Exception e) {
                        CommonsLogger.logException(e);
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
