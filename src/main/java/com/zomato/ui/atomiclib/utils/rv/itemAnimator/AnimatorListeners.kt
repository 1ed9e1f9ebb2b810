/*
 * Each listener is built for one view animation and keeps the animator, the holder and the running
 * animation it belongs to. A cancel only puts the view's properties back in place; the end
 * callback does all bookkeeping against the animator's moveAnimations, changeAnimations and
 * addAnimations. The two sides of a change share one ChangeInfo, each clearing only its own
 * holder.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

// The listeners the item animators' move, change and add animations end through: each tells the
// RecyclerView, forgets its holder and lets the animator finish when nothing else runs.

/** A move of [holder] by [deltaX], [deltaY] on a compat animation. */
class MoveAnimationListener(
    private val animator: ZBaseItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val deltaY: Int,
    private val animation: ViewPropertyAnimatorCompat,
) : ViewPropertyAnimatorListener {
    /**
     * Reports the move as started for this holder.
     */
    override fun onAnimationStart(view: View) = animator.dispatchMoveStarting(holder)

    /**
     * Only an axis that moved had a translation to undo, so only that axis is reset to zero, which
     * is the item's final spot.
     */
    override fun onAnimationCancel(view: View) {
        if (deltaX != 0) view.translationX = 0f
        if (deltaY != 0) view.translationY = 0f
    }

    override fun onAnimationEnd(view: View) {
        // A view's ViewPropertyAnimator is reused for later animations, so the listener is
        // detached before a later animation on this view can call it again.
        animation.setListener(null)
        animator.dispatchMoveFinished(holder)
        // The holder is removed before dispatchFinishedWhenDone, so the check for running
        // animations no longer sees it.
        animator.moveAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()
    }
}

/** A move of [holder] that bounces into its spot. */
class BounceBackAnimatorListener(
    private val animator: ZBaseItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val view: View,
    private val deltaY: Int,
    private val animation: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(a: Animator) = animator.dispatchMoveStarting(holder)

    /**
     * Animator calls onAnimationEnd after onAnimationCancel, so the bookkeeping below still runs
     * on a cancel.
     */
    override fun onAnimationCancel(a: Animator) {
        if (deltaX != 0) view.translationX = 0f
        if (deltaY != 0) view.translationY = 0f
    }

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        animator.dispatchMoveFinished(holder)
        animator.moveAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()
    }
}

/** The end of one side of a change: [oldItem] tells whether [view] is the old holder's. */
open class ChangeAnimatorListener(
    private val animator: ZBaseItemAnimator,
    private val info: ZBaseItemAnimator.ChangeInfo,
    private val animation: ViewPropertyAnimator,
    private val view: View,
    private val oldItem: Boolean,
) : AnimatorListenerAdapter() {
    /**
     * Read from the shared info on each use, since the field is set to null once this side ends.
     */
    private val holder get() = if (oldItem) info.oldHolder else info.newHolder

    override fun onAnimationStart(a: Animator) {
        holder?.let { animator.dispatchChangeStarting(it, oldItem) }
    }

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        // The view may be recycled, so its fade and offset are undone before it is reported
        // finished.
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        // Captured before this side's field is cleared below.
        val holder = holder
        if (holder != null) {
            animator.dispatchChangeFinished(holder, oldItem)
            animator.changeAnimations.remove(holder)
        }
        // Clears only this side, so the other side's listener still finds its own holder.
        if (oldItem) info.oldHolder = null else info.newHolder = null
        animator.dispatchFinishedWhenDone()
    }
}

/**
 * The old holder's side of a change, with oldItem fixed to true.
 */
class OldChangeAnimatorListener(
    animator: ZBaseItemAnimator,
    info: ZBaseItemAnimator.ChangeInfo,
    animation: ViewPropertyAnimator,
    view: View,
) : ChangeAnimatorListener(animator, info, animation, view, true)

/**
 * The new holder's side of a change, with oldItem fixed to false.
 */
class NewChangeAnimatorListener(
    animator: ZBaseItemAnimator,
    info: ZBaseItemAnimator.ChangeInfo,
    animation: ViewPropertyAnimator,
    view: View,
) : ChangeAnimatorListener(animator, info, animation, view, false)

/** An added [holder] that grew from nothing; a cancel leaves it at full size. */
class SqueezeAddAnimationListener(
    private val animator: ZBaseItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val view: View,
    private val animation: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(a: Animator) = animator.dispatchAddStarting(holder)

    /**
     * A cancelled grow leaves the view fully opaque and at full size.
     */
    override fun onAnimationCancel(a: Animator) {
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        // A view with transient state is not recycled by RecyclerView, so the flag is dropped
        // before the add is reported finished.
        view.setHasTransientState(false)
        animator.dispatchAddFinished(holder)
        animator.addAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()
    }
}
