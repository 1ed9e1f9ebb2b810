package androidx.camera.view

import androidx.recyclerview.widget.LinearLayoutManager

/** Runs one of several posted steps, chosen by [kind], on [first] and [second]. */
class b_2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // 5: a snapping row laid out again at its position once its centre zoom has measured
            // its cards; a row with no linear layout manager is left as it is.
            5 -> (first as LinearLayoutManager?)?.scrollToPositionWithOffset(second as Int, 0)
        }
    }
}
