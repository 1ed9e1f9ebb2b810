// Stands in for the shrunk deferred step (t) the location picker posts; kind 13 swaps its step containers.
package androidx.camera.camera2.internal

import android.view.View
import android.widget.FrameLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zomato.library.locations.search.ui.LocationSearchActivity

class t(val target: Any, val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // The picker shows [first] over [second]: the hidden step stays laid out (INVISIBLE),
            // and the picker's transition listener settles the containers when the swap ends.
            13 -> {
                val activity = target as LocationSearchActivity
                val show = first as FrameLayout
                val hide = second as FrameLayout
                TransitionManager.beginDelayedTransition(activity.binding.contentContainer, AutoTransition().addListener(activity.transitionListener))
                show.visibility = View.VISIBLE
                hide.visibility = View.INVISIBLE
            }
            else -> throw IllegalArgumentException("t: no step of kind $kind")
        }
    }
}
