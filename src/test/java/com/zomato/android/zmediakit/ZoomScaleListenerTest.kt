/*
 * Feeds ZoomScaleListener two onScale calls from a ScaleGestureDetector whose shadow reports a
 * scale factor of 2. It then checks the zoom ratio read back through the CameraScreen's
 * cameraController.
 */
package com.zomato.android.zmediakit

import android.view.ScaleGestureDetector
import com.zomato.android.zmediakit.photos.photos.view.CameraScreen
import com.zomato.android.zmediakit.photos.photos.view.ZoomScaleListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZoomScaleListenerTest {

    @Test
    fun pinchStepsCompoundOntoTheCurrentZoomRatio() {
        val screen = CameraScreen()
        val listener = ZoomScaleListener(screen)
        val detector = ScaleGestureDetector(RuntimeEnvironment.getApplication(), listener)
        shadowOf(detector).setScaleFactor(2f)

        listener.onScale(detector)
        listener.onScale(detector)

        // The two steps at factor 2 are expected to multiply, 2 × 2 = 4, rather than add or
        // replace each other. The 0.001 tolerance absorbs float rounding.
        val ratio = screen.cameraController!!.h!!.a().i().value!!.c()
        assertEquals(4f, ratio, 0.001f)
    }
}
