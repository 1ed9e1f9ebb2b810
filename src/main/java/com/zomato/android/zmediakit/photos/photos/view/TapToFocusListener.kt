/*
 * Turns touches on the camera preview into pinch-zoom and tap-to-focus. Every event first goes to
 * the scale detector, and an up that ends no pinch counts as a tap. The tap is mapped to a point
 * on previewView, and the host's focus overlay is moved to it. The focus future then reports back
 * through FocusResultRunnable on host.executor, which updates the host's focusResultHandler.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.f1
import androidx.camera.core.t0
import androidx.camera.core.w
import androidx.camera.core.x
import com.application.zomato.R
import com.google.android.play.core.appupdate.d_2
import com.google.common.util.concurrent.ListenableFuture
import com.zomato.ui.atomiclib.init.AtomicLibInit

class TapToFocusListener(
    private val scaleDetector: ScaleGestureDetector,
    private val host: CameraScreen
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        var shouldEat = false
        // Fed before the action check so that isInProgress below already reflects this event.
        scaleDetector.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // An up that ends a pinch is not treated as a tap and is not consumed.
                if (!scaleDetector.isInProgress) {
                    shouldEat = true
                    val pointFactory =
                        f1(
                            host.previewView.width,
                            host.previewView.height
                        )
                    val point = pointFactory.a(event.x, event.y)
                    val action = t0(
                        point.x, point.y,
                        FOCUS_METERING_SIZE, pointFactory.a
                    )
                    try {
                        // Show the focus overlay around the tapped point
                        host.focusOverlay?.let { overlay ->
                            val offset = 100f
                            overlay.x = event.x - offset
                            overlay.y = event.y - offset
                            overlay.setImageDrawable(AtomicLibInit.getDrawable(R.drawable.camera_overlay))
                            overlay.visibility = View.VISIBLE
                            overlay.bringToFront()
                        }
                        // Null when there is no controller or when either call in the chain
                        // returns null; in that case no listener is added.
                        val future: ListenableFuture<x>? = host.cameraController?.let { controller ->
                            d_2.A()
                            controller.h?.b()?.let { control ->
                                val builder = w.a_2(action, 1)
                                builder.d = 0L
                                control.d(w(builder))
                            }
                        }

                        future?.addListener(
                            FocusResultRunnable(
                                future,
                                host
                            ), host.executor
                        )
                    } catch (e: CameraInfoUnavailableException) {
                        AtomicLibInit.logException(e)
                    } catch (t: Throwable) {
                        AtomicLibInit.logException(t)
                    }
                }
            }
            // Claiming the down event keeps this listener receiving the rest of the gesture,
            // including the up that triggers focus.
            MotionEvent.ACTION_DOWN -> shouldEat = true
            else -> shouldEat = shouldEat or scaleDetector.isInProgress
        }

        return shouldEat
    }

    private class FocusResultRunnable internal constructor(
        private val future: ListenableFuture<x>,
        private val host: CameraScreen
    ) :
        Runnable {

        /**
         * The listener fires only after the future completes, so get() does not block. A failed or
         * cancelled future throws, the error is logged and the handler is not run.
         */
        override fun run() {
            try {
                val result = future.get()
                host.focusResultHandler?.let { handler ->
                    handler.isFocusSuccessful = result != null && result.a
                    handler.run()
                }
            } catch (t: Throwable) {
                AtomicLibInit.logException(t)
            }

        }
    }

    private companion object {
        const val FOCUS_METERING_SIZE = 0.15f
    }

}
