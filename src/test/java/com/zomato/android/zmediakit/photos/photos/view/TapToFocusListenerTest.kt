/*
 * Hosts CameraScreen in a FragmentActivity, lays its preview out at 400 by 800 and sends a down
 * and an up touch at (300, 200). The tap should place the focus ring, send a focus request whose
 * point is scaled to the preview's size, and hide the ring once the main looper runs the focus
 * result.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Tap to focus on the camera screen's preview, with the stand-in camera. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TapToFocusListenerTest {

    /**
     * The down time and event time are the same moment and no meta state is set. A down followed
     * by an up at the same point reads as a tap.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun tapFocusesTheCameraOnThatPointAndTheRingGoesWhenItFocused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = CameraScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val preview = screen.previewView
        // Layout gives the preview the size the tap is scaled against: 300 / 400 = 0.75 and 200 /
        // 800 = 0.25.
        preview.layout(0, 0, 400, 800)
        touch(preview, MotionEvent.ACTION_DOWN, 300f, 200f)
        touch(preview, MotionEvent.ACTION_UP, 300f, 200f)

        val overlay = screen.focusOverlay!!
        // The overlay sits at (200, 100), 100 pixels left of and above the tap at (300, 200).
        assertEquals(200f, overlay.x)
        assertEquals(100f, overlay.y)
        val focus = screen.cameraController!!.h!!.b().lastFocus!!
        assertEquals(0.75f, focus.point.x)
        assertEquals(0.25f, focus.point.y)
        assertEquals(0L, focus.autoCancelMillis)
        // Idling runs the pending focus result. The handler must then report success, and the ring
        // must be gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.focusResultHandler!!.isFocusSuccessful)
        assertEquals(View.GONE, overlay.visibility)
    }
}
