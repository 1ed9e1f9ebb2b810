package com.application.zomato.animations;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.f_2;
import com.zomato.commons.logging.CommonsLogger;

/**
 * Works like SpringScaleListener but with different spring constants. It also sets overshoot
 * clamping on the spring.
 */
public final class SpringScaleLayoutListener implements android.view.animation.Animation.AnimationListener{
    public final AnimationHost host;

    public final View view;

    public final boolean overshootClamping;

    public SpringScaleLayoutListener(AnimationHost host, LinearLayout view) {
        this.host = host;
        this.view = view;
        // Always false, since the constructor gives no way to set it.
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
            // Throws if host is null. That happens before the try, so it is not caught.
            host.getClass();
            host.helper.onScaleEnded();
        } catch (Exception e) {
            CommonsLogger.logException(e);
        }

        view.clearAnimation();

        com.facebook.rebound.c_2 mSpring = f_2.d().b();

        mSpring.e(1.0);
        mSpring.c();
        // Always false, because the constructor fixes overshootClamping.
        mSpring.b = overshootClamping;
        mSpring.d(com.facebook.rebound.d_2.a(6.0, 5.0));

        mSpring.a(new SimpleSpringListener() {

            @Override
            public final void c(com.facebook.rebound.c_2 spring) {
                float value = (float) spring.d.a;
                float scale = android.support.v4.media.d_2.b(value, 0.1F, value, 0.2F * value + 0.7F);
                view.setScaleX(scale);
                view.setScaleY(scale);

                // This is an exact float comparison, as in SpringScaleListener. Here, though,
                // errors from onSpringCompleted are dropped without logging.
                if (value == 1f) {
                    try {
                        host.helper.onSpringCompleted();
                    } catch (Exception e) {
                        // ignored
                    }
                }
            }

            @Override
            public final void a() {
                // do nothing
            }
        });
    }
}
