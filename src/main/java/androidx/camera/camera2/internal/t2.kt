package androidx.camera.camera2.internal

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ZoomState
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * A merged runnable of the app's: [kind] says what runs. Kind 8, a tooltip's delayed tap: [first]
 * (the tooltip's click listener) hears [second] (the tapped view) and then [third] (the tooltip's
 * dialog) is dismissed. Kind 0, CameraX's posted zoom: [first] (the zoom control) submits [third] (the zoom
 * state) and completes [second] (the completer); submitCameraZoomRatio is private in the served camera2, so it
 * is called reflectively.
 */
class t2(private val first: Any?, private val kind: Int, private val second: Any?, private val third: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> ZoomControl::class.java.getDeclaredMethod("submitCameraZoomRatio", CallbackToFutureAdapter.Completer::class.java, ZoomState::class.java)
                .apply { isAccessible = true }.invoke(first, second, third)
            8 -> {
                (first as View.OnClickListener).onClick(second as View?)
                (third as AlertDialog).dismiss()
            }
            else -> throw IllegalArgumentException("t2: no runnable of kind $kind")
        }
    }
}
