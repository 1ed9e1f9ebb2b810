// Stands in for Compose's host view under the shrunk members the merged code uses (no composition runs here): W0 a pending hover-exit flag, Q0 the held hover event, G sends a hover event on.
package androidx.compose.ui.platform

import android.content.Context
import android.view.MotionEvent
import android.view.View

open class AndroidComposeView(context: Context) : View(context) {
    @JvmField
    var W0: Boolean = false

    @JvmField
    var Q0: MotionEvent? = null

    open fun G(event: MotionEvent) {
        dispatchGenericMotionEvent(event)
    }
}
