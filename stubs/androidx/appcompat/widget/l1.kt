// Stands in for the shrunk runnable l1 of the app's merged code: the delayed step that a screen posts on its handler, picked by kind.
package androidx.appcompat.widget

import androidx.fragment.app.DialogFragment

class l1(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The donation cart sheet closes once its pause is over, unless it is already gone.
            8 -> (target as DialogFragment).takeIf { it.isAdded }?.dismissAllowingStateLoss()
            else -> throw IllegalArgumentException("no step $kind")
        }
    }
}
