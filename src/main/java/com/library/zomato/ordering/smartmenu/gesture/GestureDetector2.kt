/*
 * Each MotionEvent is routed by its action into at most one live move, drag and pinch, held in the
 * fields below. A recognizer tells its callbacks when a gesture starts, and they set its listener,
 * which then hears every changed and ended call made here.
 */
package com.library.zomato.ordering.smartmenu.gesture

import android.util.DisplayMetrics
import android.view.MotionEvent
import kotlin.math.hypot

/**
 * Turns the scene's touches into the model's gestures: one finger moving rotates, two fingers
 * drag (their midpoint) and pinch (their distance) at once. A finger must move [touchSlop]
 * pixels before a one-finger move starts, so a tap starts nothing.
 */
class GestureDetector2(private val displayMetrics: DisplayMetrics) {
    val rotateGestureSource = MoveGestureRecognizer()
    val dragGestureSource = GestureRecognizer()
    val pinchGestureSource = GestureRecognizer()

    /**
     * 8 density-independent pixels, e.g. 24 px at density 3.
     */
    private val touchSlop = 8 * displayMetrics.density
    private var downX = 0f
    private var downY = 0f
    private var move: MoveGestureEvent? = null
    private var drag: DragGesture? = null
    private var pinch: ScaleGesture? = null

    fun onTouchEvent(event: MotionEvent): Boolean {
        val time = event.eventTime
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            // Only the second finger starts a drag and pinch, after ending any move; a third
            // finger starts nothing new.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                endMove(time)
                val (x, y) = midpoint(event)
                drag = DragGesture(time, x, y).also { dragGestureSource.started(it) }
                pinch = ScaleGesture(time, ScaleGesture.PointerHelper(displayMetrics), span(event)).also { pinchGestureSource.started(it) }
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount >= 2) {
                drag?.let { d ->
                    val (x, y) = midpoint(event)
                    // Deltas are against the last midpoint, not the start: midpoint x 100 then 130
                    // gives deltaX 30, and x becomes 130.
                    d.deltaX = x - d.x
                    d.deltaY = y - d.y
                    d.x = x
                    d.y = y
                    d.changed(time)
                }
                pinch?.let { p ->
                    val span = span(event)
                    p.spanDelta = span - p.span
                    p.span = span
                    p.changed(time)
                }
            } else if (drag == null) {
                val m = move
                if (m == null) {
                    if (hypot(event.x - downX, event.y - downY) >= touchSlop)
                        move = MoveGestureEvent(time, event.x, event.y).also { rotateGestureSource.started(it) }
                } else {
                    m.position.x = event.x
                    m.position.y = event.y
                    m.changed(time)
                }
            }
            // pointerCount still includes the finger going up, so 2 means one finger remains.
            MotionEvent.ACTION_POINTER_UP -> if (event.pointerCount == 2) endTwoFingers(time)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                endTwoFingers(time)
                // The release point becomes the move's last position, so its end listener sees
                // where the finger lifted.
                move?.let { it.position.x = event.x; it.position.y = event.y }
                endMove(time)
            }
        }
        return true
    }

    private fun endMove(time: Long) {
        move?.ended(time)
        move = null
    }

    /** The release itself moves nothing: the end is told with no change since the last one. */
    private fun endTwoFingers(time: Long) {
        drag?.apply { deltaX = 0f; deltaY = 0f }?.ended(time)
        pinch?.apply { spanDelta = 0f }?.ended(time)
        drag = null
        pinch = null
    }

    /**
     * Uses pointer indices 0 and 1 only; a third finger is ignored.
     */
    private fun midpoint(e: MotionEvent) = Pair((e.getX(0) + e.getX(1)) / 2, (e.getY(0) + e.getY(1)) / 2)

    private fun span(e: MotionEvent) = hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1))
}
