package androidx.camera.camera2.internal

import android.view.View
import androidx.appcompat.app.g_2

/**
 * A merged runnable of the app's: [kind] says what runs. Kind 8, a tooltip's delayed tap: [first]
 * (the tooltip's click listener) hears [second] (the tapped view) and then [third] (the tooltip's
 * dialog) is dismissed.
 */
class t2(private val first: Any?, private val kind: Int, private val second: Any?, private val third: Any?) : Runnable {

    override fun run() {
        when (kind) {
            8 -> {
                (first as View.OnClickListener).onClick(second as View?)
                (third as g_2).dismiss()
            }
            else -> throw IllegalArgumentException("t2: no runnable of kind $kind")
        }
    }
}
