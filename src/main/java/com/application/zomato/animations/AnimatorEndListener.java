/*
 * At animation end, runs the base handler and then calls getClass on the stored callbacks, which
 * throws NullPointerException if they are null.
 */
package com.application.zomato.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final AnimationHost.AnimationCallbacks listener;

    public AnimatorEndListener(androidx.camera.camera2.internal.y callbacks) {
        this.listener = callbacks;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        listener.getClass();
    }
}
