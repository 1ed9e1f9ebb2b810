/*
 * Applies pinch gestures to the camera zoom by multiplying the current zoom ratio by each scale
 * step.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.ScaleGestureDetector
import androidx.camera.core.n1
import com.google.android.play.core.appupdate.d_2

class ZoomScaleListener(private val host: CameraScreen) : ScaleGestureDetector.SimpleOnScaleGestureListener()  {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        //get the current zoom ratio
        val currentRatio = host.cameraController?.let { controller ->
            d_2.A()
            (controller.h?.a()?.i()?.value as n1?)?.c()
        } ?: 0f
        val scale = detector.scaleFactor

        //set the zoom ratio
        host.cameraController?.let { controller ->
            d_2.A()
            // For example, a ratio of 2.0 with a scaleFactor of 1.1 sets 2.2.
            controller.h?.b()?.a(currentRatio * scale)
        }
        // Returning true marks the event as handled, so the next scaleFactor is measured from this
        // event instead of accumulating.
        return true
    }

}
