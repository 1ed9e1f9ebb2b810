/*
 * Extends ZBaseItemAnimator with its own MoveInfo and ChangeInfo types and its own way of running
 * a move batch. Each move in a batch animates the view's translation back to zero over a fixed
 * duration with an overshoot interpolator; BounceBackAnimatorListener reports its start and end.
 * onAnimationsFinished runs the base work first, then the optional callback.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView

/**
 * Moves overshoot and bounce back into place; changes cross-fade. [onAnimationEnd] runs each time
 * all of the list's animations have finished.
 */
class BounceBackItemAnimatorV2(private val onAnimationEnd: (() -> Unit)? = null) : ZBaseItemAnimator() {

    class MoveInfo(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int) :
        ZBaseItemAnimator.MoveInfo(holder, fromX, fromY, toX, toY)

    class ChangeInfo(
        oldHolder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
    ) : ZBaseItemAnimator.ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY)

    /** The change batches posted and not yet started. */
    val changesList get() = pendingChanges

    /** The change duration. */
    val f: Long get() = changeDuration

    override fun createMoveInfo(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int) =
        MoveInfo(holder, fromX, fromY, toX, toY)

    override fun createChangeInfo(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
    ) = ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY)

    override fun runMoves(batch: ArrayList<ZBaseItemAnimator.MoveInfo>) {
        // Only a batch still in movesList is run; if the remove fails, the batch was already
        // taken, so a second call does nothing.
        if (!movesList.remove(batch)) return
        for (info in batch) {
            val holder = info.holder
            val view = holder.itemView
            val deltaX = info.toX - info.fromX
            val deltaY = info.toY - info.fromY
            val animation = view.animate()
            // Only an axis that moved is animated, so the other axis keeps its translation.
            if (deltaX != 0) animation.translationX(0f)
            if (deltaY != 0) animation.translationY(0f)
            // Tracked before start, so the listener's remove on end finds the holder.
            moveAnimations.add(holder)
            animation.setDuration(BOUNCE_DURATION).setInterpolator(OvershootInterpolator())
                .setListener(BounceBackAnimatorListener(this, holder, deltaX, view, deltaY, animation))
                .start()
        }
        // The batch is out of movesList by now, so its moves are dropped once started.
        batch.clear()
    }

    override fun onAnimationsFinished() {
        // Base bookkeeping completes before the callback runs.
        super.onAnimationsFinished()
        onAnimationEnd?.invoke()
    }

    private companion object {
        const val BOUNCE_DURATION = 200L
    }
}
