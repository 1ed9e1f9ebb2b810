/*
 * Holds the AnimationStateListener that the spring scale listeners call at scale start, scale end
 * and spring completion.
 */
package com.application.zomato.animations;

import com.zomato.ui.lib.utils.AnimationStateListener;

public final class AnimationHost {

    public final AnimationStateListener helper;

    public AnimationHost(AnimationStateListener helper) {
        this.helper = helper;
    }

    public interface AnimationCallbacks {

    }
}
