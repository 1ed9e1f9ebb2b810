package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import android.widget.ViewFlipper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareVHImpl
import com.zomato.ui.lib.molecules.AnimationPauserListener

/**
 * Cycles a res card's bottom containers one after another in [flipper] (when the card has one);
 * taps on a container go to [actionListener]. Flipping stops while the card is off screen.
 */
class CircularViewSwitcherViewImpl(private val flipper: ViewFlipper? = null) : AnimationPauserListener, WindowAwareVHImpl {

    /** Runs a container's tap action. */
    fun interface ActionListener {
        fun fireAction(clickAction: ActionItemData?, source: View?)
    }

    var actionListener: ActionListener? = null
    val provider: ActionListener? get() = actionListener

    var isPaused: Boolean = false
        private set

    fun getPauserListener(): AnimationPauserListener = this

    fun getAnimationPauserListener(): AnimationPauserListener = this

    fun getWindowAwareVHImpl(): WindowAwareVHImpl = this

    override fun onAttachToWindow() = resumeAnimation()

    override fun onDetachFromWindow() = pauseAnimation()

    override fun pauseAnimation() {
        isPaused = true
        flipper?.stopFlipping()
    }

    override fun resumeAnimation() {
        isPaused = false
        flipper?.takeIf { it.childCount > 1 }?.startFlipping()
    }
}
