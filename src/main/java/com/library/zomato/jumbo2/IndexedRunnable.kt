package com.library.zomato.jumbo2

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder

/** A runnable merged by the shrinker: [caseId] selects the job run on [target]. */
class IndexedRunnable(private val target: Any?, private val caseId: Int) : Runnable {
    override fun run() {
        when (caseId) {
            // After a button's click is handled: its pressed look is cleared.
            23 -> (target as ZButtonViewHolder).view.isPressed = false
        }
    }
}
