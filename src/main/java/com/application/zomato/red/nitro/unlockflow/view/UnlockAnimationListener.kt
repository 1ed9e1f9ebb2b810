/*
 * Completes the unlock when its animation ends: unless unlockCancelled is set, it clears the
 * button's click listener and asks the view model's dataMediator to proceed.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.view.animation.Animation
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldUnlockViewModel
import com.zomato.ui.atomiclib.atom.ZButton

class UnlockAnimationListener(
    @JvmField val activity: GoldUnlockActivity,
    @JvmField val button: ZButton?,
    position: Int
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // UnlockCancelClickListener sets this flag, so a cancel before the end stops the unlock.
        if (!activity.unlockCancelled) {
            button?.setOnClickListener(null)
            (activity.viewModel as GoldUnlockViewModel?)?.apply {
                dataMediator.proceedWithUnlock()
            }
        }
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
