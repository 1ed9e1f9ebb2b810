/*
 * Feeds hand-built MotionEvents into GestureDetector2 and into the detector that
 * SmartMenu3dViewHelper creates, then checks node scale, drag deltas, move-gesture starts and the
 * rotation and spin angles. The metrics put 160 pixels in an inch, and the scale expectations are
 * built on that. pinch opens and closes a two-finger gesture along the x axis. drag3d moves one
 * finger along the same 300 px path over a chosen time, so that the path counts as a fling or not.
 * The fling case needs simulated time on the main looper before its final angle is checked.
 */
package com.library.zomato.ordering.smartmenu

import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.google.android.filament.gltfio.FilamentInstance
import com.library.zomato.ordering.smartmenu.gesture.DragGesture
import com.library.zomato.ordering.smartmenu.gesture.GestureDetector2
import com.library.zomato.ordering.smartmenu.gesture.GestureEvent
import com.library.zomato.ordering.smartmenu.gesture.MoveGestureRecognizer
import io.github.sceneview.node.ModelNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.Assert.assertNotEquals
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.annotation.Config
import kotlin.math.pow

/** The smart menu's touch gestures on a model: pinch scaling within its limits, two-finger drag, and taps that start nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ModelGesturesTest {

    /**
     * Density 1 and 160 dpi on both axes make 160 px one inch, which is why 160 divides the pixel
     * distances in the scale asserts.
     */
    private val metrics = DisplayMetrics().apply { density = 1f; xdpi = 160f; ydpi = 160f }

    /**
     * Every given point becomes a finger pointer with ids 0, 1, and so on. All events share
     * downTime 0 and eventTime 10, so no gesture here depends on timing.
     */
    private fun event(action: Int, vararg points: Pair<Float, Float>): MotionEvent {
        val props = Array(points.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { i -> MotionEvent.PointerCoords().apply { x = points[i].first; y = points[i].second } }
        return MotionEvent.obtain(0, 10, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /**
     * Scene hooks are emptied; this helper is only passed to ModelScaleHandler, and its baseScale,
     * set in the test, changes the scale that is reached.
     */
    private val helper = object : SmartMenuViewHelper() {
        override fun setupScene() {}
        override fun loadModel(fileLocation: String, callback: ((FilamentInstance) -> Unit)?) {}
        override fun release() {}
        override fun resetScene() {}
    }

    /**
     * The second finger lands `from` px right of the first, moves to `to` px, and then both
     * fingers lift. The shifted index bits mark pointer 1 as the one going down and up.
     */
    private fun pinch(detector: GestureDetector2, from: Float, to: Float) {
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100f to 100f))
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f to 100f, 100f + from to 100f))
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100f to 100f, 100f + to to 100f))
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f to 100f, 100f + to to 100f))
        detector.onTouchEvent(event(MotionEvent.ACTION_UP, 100f to 100f))
    }

    @Test
    fun pinchScalesTheModelWithinItsLimits() {
        val node = ModelNode().apply { n = 0.5f; o = 2f }
        val detector = GestureDetector2(metrics)
        detector.pinchGestureSource.addListener(ModelScaleHandler(node, helper, null))

        pinch(detector, 100f, 150f)
        // The gap grows from 100 to 150 px, which is 50 px at 160 dpi, so the expected scale is 1
        // + 50/160 = 1.3125.
        assertEquals(1f + 50f / 160f, node.scale.x, 0.001f)
        pinch(detector, 100f, 400f)
        // Widening by a further 300 px would overshoot 2 by the same ratio, yet exactly 2 is
        // expected, so the scale is capped.
        assertEquals(2f, node.scale.x, 0f)
        // After baseScale is halved, closing the gap from 400 to 10 px expects exactly 0.25. That
        // value is read from z, which shows the scale reaching z as well as x.
        helper.baseScale = 0.5f
        pinch(detector, 400f, 10f)
        assertEquals(0.25f, node.scale.z, 0f)
    }

    @Test
    fun twoFingersDragAndATapStartsNoMove() {
        val detector = GestureDetector2(metrics)
        val moves = mutableListOf<GestureEvent>()
        // moves records every gesture that the rotate source starts through its
        // MoveGestureRecognizer callback.
        detector.rotateGestureSource.addListener(object : MoveGestureRecognizer.GestureStartCallback {
            override fun onGestureStarted(gesture: GestureEvent) { moves += gesture }
        })
        val drags = mutableListOf<Float>()
        detector.dragGestureSource.addListener(object : com.library.zomato.ordering.smartmenu.gesture.GestureRecognizer.GestureStartCallback {
            override fun onGestureStart(gestureEvent: GestureEvent) {
                // Each started drag gets a listener that records its deltaX, so drags holds one
                // value per drag update.
                gestureEvent.listener = DragGestureListener(object : DragHandler {
                    override fun handleDrag(gesture: DragGesture) { drags += gesture.deltaX }
                })
            }
        })
        // A tap that drifts 3 px by 2 px must start no move gesture.
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 50f to 50f))
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 53f to 52f))
        detector.onTouchEvent(event(MotionEvent.ACTION_UP, 53f to 52f))
        assertEquals(0, moves.size)

        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 50f to 50f))
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50f to 50f, 150f to 50f))
        // Both fingers shift 30 px right together. The first recorded delta is 30, and the 0 after
        // it arrives with the lift.
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 80f to 50f, 180f to 50f))
        detector.onTouchEvent(event(MotionEvent.ACTION_UP, 80f to 50f))
        assertEquals(listOf(30f, 0f), drags)
        // A two-finger drag leaves the rotate source silent as well.
        assertEquals(0, moves.size)
    }

    /** One finger from x 100 to 400 in [millis]: quick enough, it is a fling that spins the 3D model on. */
    private fun drag3d(millis: Long): SmartMenu3dViewHelper {
        // Inflates the real smart-menu layout in a live activity. modelNode is set before
        // refreshView, and the helper's gestureDetector is then expected to exist.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.fragment_smart_menu, null)
        val helper = SmartMenu3dViewHelper(root, activity, null, null)
        helper.modelNode = ModelNode()
        helper.refreshView()
        val detector = helper.gestureDetector!!
        // Single-pointer events at y 500 with an explicit eventTime, since the fling outcome
        // depends on how fast x changes.
        fun at(action: Int, x: Float, time: Long) = MotionEvent.obtain(0, time, action, x, 500f, 0)
        detector.onTouchEvent(at(MotionEvent.ACTION_DOWN, 100f, 0))
        detector.onTouchEvent(at(MotionEvent.ACTION_MOVE, 200f, 10))
        // The last 200 px, from 200 to 400, are covered over millis, so 2000 ms makes a slow drag
        // and 40 ms a quick one.
        detector.onTouchEvent(at(MotionEvent.ACTION_MOVE, 400f, 10 + millis / 2))
        detector.onTouchEvent(at(MotionEvent.ACTION_UP, 400f, 10 + millis))
        return helper
    }

    @Test
    fun aQuickDragSpinsTheModelOnAndASlowOneOnlyTurnsIt() {
        val slow = drag3d(2000)
        // assertNotEquals(true) passes for false or for any other value that is not true.
        assertNotEquals(true, slow.flingDetected)
        // 200 px after the move started turns the model 25 degrees.
        assertEquals(-25f, slow.rotationAngle, 0.01f)

        val quick = drag3d(40)
        assertEquals(true, quick.flingDetected)
        // The expected spin is 1.1^5 / 2 × 360 ≈ 1.6105 / 2 × 360 ≈ 289.9 degrees.
        assertEquals(1.1f.pow(5) / 2 * 360f, quick.spinAngle, 0.01f)
        // Ten simulated seconds let the spin run out. The flag then clears, and the angle lands
        // near -25 - 289.9 ≈ -314.9 degrees.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(false, quick.flingDetected)
        assertEquals(-25f - 1.1f.pow(5) / 2 * 360f, quick.rotationAngle, 0.1f)
    }
}
