/*
 * Queues every remove, add, move and change request from RecyclerView in a pending list and
 * returns true, so RecyclerView then calls runPendingAnimations. That method starts removals at
 * once and posts the move, change and addition batches after delays, so they run in that order.
 * Each batch waits in movesList, pendingChanges or additionsList until its posted action takes it
 * out. endAnimation can pull a holder out first, so a posted action that no longer finds its batch
 * does nothing. Running holders sit in the add, move, remove and change animation lists.
 * dispatchFinishedWhenDone reports completion only when isRunning finds every list empty.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * The kit's item animator: removals fade out, then moves slide items to their new spots, changes
 * cross-fade the old and new holders, and additions run last. Each batch waits in its pending
 * list until [runPendingAnimations]; subclasses change how an addition or a move looks.
 */
open class ZBaseItemAnimator : SimpleItemAnimator() {

    /**
     * fromX and fromY already include any translation the view had when the move was queued, since
     * animateMove passes its startX and startY here.
     */
    open class MoveInfo(val holder: RecyclerView.ViewHolder, val fromX: Int, val fromY: Int, val toX: Int, val toY: Int)

    /**
     * Both holders are var so that endChanges can null out whichever side it finishes; the info is
     * dropped once both sides are null.
     */
    open class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int = 0,
        val fromY: Int = 0,
        val toX: Int = 0,
        val toY: Int = 0,
    )

    /**
     * These four lists are filled by the animate calls between frames and emptied by
     * runPendingAnimations or endAnimation.
     */
    val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    val pendingAdds = ArrayList<RecyclerView.ViewHolder>()
    val pendingMoveInfos = ArrayList<MoveInfo>()
    val pendingChangeInfos = ArrayList<ChangeInfo>()

    /** Batches posted and not yet started. */
    val additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder?>>()
    /**
     * Each batch is a copy of a pending list. Its posted action starts it only if it can still
     * remove the batch here, and endAnimation drops batches it has emptied.
     */
    val movesList = ArrayList<ArrayList<MoveInfo>>()
    val pendingChanges = ArrayList<ArrayList<ChangeInfo>>()

    /** Holders whose animation runs now. */
    val addAnimations = ArrayList<RecyclerView.ViewHolder?>()
    /**
     * A holder is in one of these lists from the start of its animation until its end listener
     * removes it.
     */
    val moveAnimations = ArrayList<RecyclerView.ViewHolder?>()
    val removeAnimations = ArrayList<RecyclerView.ViewHolder?>()
    val changeAnimations = ArrayList<RecyclerView.ViewHolder?>()

    /**
     * A subclass can return its own MoveInfo subclass here to carry more data into runMoves.
     */
    protected open fun createMoveInfo(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int) =
        MoveInfo(holder, fromX, fromY, toX, toY)

    /**
     * This is the same hook for ChangeInfo; the info is later passed to startChangeAnimation and
     * endChanges.
     */
    protected open fun createChangeInfo(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
    ) = ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY)

    /**
     * Returns moveDuration for every holder; runMoves reads each move's duration through this
     * method.
     */
    fun getMoveDuration(holder: RecyclerView.ViewHolder?): Long = moveDuration

    /**
     * Cancelling first leaves the view as it stands. The fade itself only starts in
     * runPendingAnimations, and returning true asks RecyclerView to call it.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.animate().cancel()
        pendingRemovals.add(holder)
        return true
    }

    /**
     * Alpha is set to 0 now so the view stays hidden until its batch fades it in, which can come
     * after the remove, move and change delays.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.animate().cancel()
        holder.itemView.alpha = 0f
        pendingAdds.add(holder)
        return true
    }

    /**
     * A move that was already running is continued from where it stands. With fromX 100, a
     * translationX of 20 and toX 150, startX is 120 and deltaX is 30. The view then gets
     * translationX -30, so after layout places it at 150 it still shows at 120, and runMoves
     * slides it to 0.
     */
    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        view.animate().cancel()
        val deltaX = toX - startX
        val deltaY = toY - startY
        // With nothing to move, the move is reported finished at once, and false tells
        // RecyclerView no run is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // Only an axis that changes is reset, so the other axis keeps its current translation.
        if (deltaX != 0) view.translationX = -deltaX.toFloat()
        if (deltaY != 0) view.translationY = -deltaY.toFloat()
        pendingMoveInfos.add(createMoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int,
    ): Boolean {
        // When the same holder is reused for a change, it is animated as a plain move.
        if (oldHolder === newHolder) return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop)
        // The old view's translation and alpha are read before the cancel and written back after
        // it, so the cross-fade starts from where the view stood.
        val oldView = oldHolder.itemView
        val prevX = oldView.translationX
        val prevY = oldView.translationY
        val prevAlpha = oldView.alpha
        oldView.animate().cancel()
        if (newHolder != null) {
            // With fromLeft 0, toLeft 50 and a prevX of 10, deltaX is 40. The new view starts at
            // translationX -40, in place of the old one, and startChangeAnimation slides it to 0
            // while raising alpha from 0.
            val deltaX = (toLeft - fromLeft - prevX).toInt()
            val deltaY = (toTop - fromTop - prevY).toInt()
            newHolder.itemView.animate().cancel()
            newHolder.itemView.translationX = -deltaX.toFloat()
            newHolder.itemView.translationY = -deltaY.toFloat()
            newHolder.itemView.alpha = 0f
        }
        oldView.translationX = prevX
        oldView.translationY = prevY
        oldView.alpha = prevAlpha
        pendingChangeInfos.add(createChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop))
        return true
    }

    /**
     * The four flags are read before any list is cleared, because the delays below depend on which
     * kinds were queued.
     */
    override fun runPendingAnimations() {
        val removals = pendingRemovals.isNotEmpty()
        val moves = pendingMoveInfos.isNotEmpty()
        val changes = pendingChangeInfos.isNotEmpty()
        val additions = pendingAdds.isNotEmpty()
        if (!removals && !moves && !changes && !additions) return
        // Removals are not batched: they start now, and only the later kinds wait for
        // removeDuration.
        pendingRemovals.forEach { animateRemoveImpl(it) }
        pendingRemovals.clear()
        val removeDelay = if (removals) removeDuration else 0L
        if (moves) {
            // Copying the pending list lets later animate calls fill a fresh list while this batch
            // waits.
            val batch = ArrayList(pendingMoveInfos)
            movesList.add(batch)
            pendingMoveInfos.clear()
            postOrRun(batch.first().holder.itemView, removeDelay) { runMoves(batch) }
        }
        if (changes) {
            val batch = ArrayList(pendingChangeInfos)
            pendingChanges.add(batch)
            pendingChangeInfos.clear()
            // With no old view the change batch runs at once, because postOrRun only posts when it
            // has a view.
            val view = batch.first().oldHolder?.itemView
            postOrRun(view, removeDelay) {
                if (pendingChanges.remove(batch)) {
                    batch.forEach { startChangeAnimation(it) }
                    batch.clear()
                }
            }
        }
        if (additions) {
            val batch = ArrayList<RecyclerView.ViewHolder?>(pendingAdds)
            additionsList.add(batch)
            pendingAdds.clear()
            // Additions wait for the removals and for the longer of the moves and changes. With
            // durations of 120, 250 and 250 ms the delay is 120 + 250 = 370 ms; additions queued
            // alone run at once.
            val delay = removeDelay + maxOf(if (moves) moveDuration else 0L, if (changes) changeDuration else 0L)
            postOrRun(batch.first()?.itemView, delay) {
                if (additionsList.remove(batch)) {
                    batch.filterNotNull().forEach {
                        animateAddImpl(it)
                        addAnimations.add(it)
                    }
                    batch.clear()
                }
            }
        }
    }

    /**
     * A zero delay or a missing view runs the action right here, inside runPendingAnimations;
     * otherwise it is posted to run after the delay on an animation frame.
     */
    private fun postOrRun(view: View?, delay: Long, action: () -> Unit) {
        if (view == null || delay == 0L) action() else view.postOnAnimationDelayed(action, delay)
    }

    /** Slides each holder of [batch] back to zero translation, when the batch is still waiting. */
    protected open fun runMoves(batch: ArrayList<MoveInfo>) {
        // A batch missing from movesList has already been emptied and dropped by endAnimation, so
        // it is not started.
        if (!movesList.remove(batch)) return
        for (info in batch) {
            val holder = info.holder
            val view = holder.itemView
            moveAnimations.add(holder)
            val animation = view.animate()
            // Only an axis whose from and to differ is animated back to 0.
            if (info.toX != info.fromX) animation.translationX(0f)
            if (info.toY != info.fromY) animation.translationY(0f)
            animation.setDuration(getMoveDuration(holder)).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) = dispatchMoveStarting(holder)
                // On cancel the view is put at its laid-out spot with no translation.
                override fun onAnimationCancel(animator: Animator) {
                    view.translationX = 0f
                    view.translationY = 0f
                }
                override fun onAnimationEnd(animator: Animator) {
                    // The listener is cleared because the view's animator keeps it, and a later
                    // animation on the same view would otherwise call it again.
                    animation.setListener(null)
                    dispatchMoveFinished(holder)
                    moveAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
        }
        batch.clear()
    }

    /**
     * Alpha goes back to 1 when the fade ends, so the view is visible if the holder is reused.
     */
    private fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        removeAnimations.add(holder)
        animation.setDuration(removeDuration).alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) = dispatchRemoveStarting(holder)
            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                view.alpha = 1f
                dispatchRemoveFinished(holder)
                removeAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    /** Fades [holder] in; the holder is in [addAnimations] until it ends. */
    open fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        // The fade starts from the alpha of 0 that animateAdd set, and a cancel puts alpha at 1 so
        // the view is not left hidden.
        animation.alpha(1f).setDuration(addDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) = dispatchAddStarting(holder)
            override fun onAnimationCancel(animator: Animator) {
                view.alpha = 1f
            }
            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                dispatchAddFinished(holder)
                addAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    /** Fades the old holder out toward the new spot while the new one fades in at its place. */
    fun startChangeAnimation(info: ChangeInfo) {
        // The old view moves by the layout shift while it fades out. With fromX 0 and toX 50 it
        // slides 50 px to the right.
        info.oldHolder?.let { holder ->
            val view = holder.itemView
            changeAnimations.add(holder)
            val animation = view.animate().setDuration(changeDuration)
            animation.translationX((info.toX - info.fromX).toFloat()).translationY((info.toY - info.fromY).toFloat())
            animation.alpha(0f).setListener(OldChangeAnimatorListener(this, info, animation, view)).start()
        }
        // The new view runs from the negative offset set in animateChange back to 0.
        info.newHolder?.let { holder ->
            val view = holder.itemView
            changeAnimations.add(holder)
            val animation = view.animate()
            animation.translationX(0f).translationY(0f).setDuration(changeDuration).alpha(1f)
                .setListener(NewChangeAnimatorListener(this, info, animation, view)).start()
        }
    }

    /**
     * Cancels any running animation on the view, then searches every pending list and batch for
     * the holder. Wherever it is found, the view is snapped to its final state and that kind is
     * reported finished. Batches left empty are dropped, so isRunning can turn false and their
     * posted actions find nothing to start.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        view.animate().cancel()
        pendingMoveInfos.removeAll { it.holder === item }.also {
            if (it) {
                view.translationX = 0f
                view.translationY = 0f
                dispatchMoveFinished(item)
            }
        }
        endChanges(pendingChangeInfos, item)
        if (pendingRemovals.remove(item)) {
            view.alpha = 1f
            dispatchRemoveFinished(item)
        }
        if (pendingAdds.remove(item)) {
            view.alpha = 1f
            dispatchAddFinished(item)
        }
        pendingChanges.forEach { endChanges(it, item) }
        pendingChanges.removeAll { it.isEmpty() }
        movesList.forEach { batch ->
            if (batch.removeAll { it.holder === item }) {
                view.translationX = 0f
                view.translationY = 0f
                dispatchMoveFinished(item)
            }
        }
        movesList.removeAll { it.isEmpty() }
        additionsList.forEach { batch ->
            if (batch.remove(item)) {
                view.alpha = 1f
                dispatchAddFinished(item)
            }
        }
        additionsList.removeAll { it.isEmpty() }
        dispatchFinishedWhenDone()
    }

    /**
     * For each info that holds the item, resets the view and reports the change finished, passing
     * whether it was the old holder. It then nulls that side and removes the info once both sides
     * are null.
     */
    private fun endChanges(infos: MutableList<ChangeInfo>, item: RecyclerView.ViewHolder) {
        val iterator = infos.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next()
            val oldItem = info.oldHolder === item
            if (oldItem || info.newHolder === item) {
                item.itemView.alpha = 1f
                item.itemView.translationX = 0f
                item.itemView.translationY = 0f
                dispatchChangeFinished(item, oldItem)
                if (oldItem) info.oldHolder = null else info.newHolder = null
                if (info.oldHolder == null && info.newHolder == null) iterator.remove()
            }
        }
    }

    /**
     * The animator counts as running while any of the eleven pending, batch or running lists holds
     * something.
     */
    override fun isRunning(): Boolean =
        pendingAdds.isNotEmpty() || pendingChangeInfos.isNotEmpty() || pendingMoveInfos.isNotEmpty() ||
            pendingRemovals.isNotEmpty() || moveAnimations.isNotEmpty() || removeAnimations.isNotEmpty() ||
            addAnimations.isNotEmpty() || changeAnimations.isNotEmpty() || movesList.isNotEmpty() ||
            additionsList.isNotEmpty() || pendingChanges.isNotEmpty()

    /** Tells the RecyclerView once nothing runs or waits. */
    fun dispatchFinishedWhenDone() {
        if (!isRunning) onAnimationsFinished()
    }

    /**
     * Subclasses can override this hook to act when the last animation ends.
     */
    protected open fun onAnimationsFinished() = dispatchAnimationsFinished()

    /**
     * Collects every holder still waiting in a pending list or batch and ends each one once,
     * thanks to distinct. It then cancels the running animations, leaving their listeners to clean
     * up, and checks once more whether all is done.
     */
    override fun endAnimations() {
        (pendingRemovals + pendingAdds + pendingMoveInfos.map { it.holder } +
            pendingChangeInfos.flatMap { listOfNotNull(it.oldHolder, it.newHolder) } +
            movesList.flatten().map { it.holder } + additionsList.flatten().filterNotNull() +
            pendingChanges.flatten().flatMap { listOfNotNull(it.oldHolder, it.newHolder) })
            .distinct().forEach { endAnimation(it) }
        (removeAnimations + moveAnimations + addAnimations + changeAnimations).filterNotNull()
            .forEach { it.itemView.animate().cancel() }
        dispatchFinishedWhenDone()
    }
}
