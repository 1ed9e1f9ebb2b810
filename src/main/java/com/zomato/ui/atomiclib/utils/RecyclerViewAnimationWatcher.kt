package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

/** Tells [callback] once [recyclerView]'s item animations have finished (at once when none run). */
class RecyclerViewAnimationWatcher(val recyclerView: RecyclerView, val callback: Callback?) {

    fun interface Callback {
        fun onAnimationsFinished()
    }

    /** Handed to the item animator, which calls it when its running animations end. */
    val finishedListener = RecyclerView.ItemAnimator.ItemAnimatorFinishedListener { callback?.onAnimationsFinished() }
}
