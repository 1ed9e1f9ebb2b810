/*
 * Draws a slider of evenly spaced stops numbered 1 to tickCount and lets touch move its thumbs
 * between them. Setters store a value and invalidate; onDraw maps stops to x through xOf, and
 * onTouchEvent maps a touch's x back to a stop through stopAt, keeps start no greater than end,
 * and reports only real changes to the RangeListener. Setters never notify the listener.
 */
package com.library.zomato.ordering.searchv14.filterv14

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A range slider over [tickCount] stops (1-based): two thumbs mark the range from [realStartValue]
 * to [realEndValue]. Dragging a thumb moves it to the nearest stop and tells the range listener.
 * Each stop may carry a label drawn under it (pitstop labels) and one over the thumbs (bubble labels).
 */
class FilterRangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface RangeListener {
        fun onRangeChanged(rangeBar: FilterRangeBar, startIndex: Int, endIndex: Int)
    }

    /**
     * When false, every drag moves only the end thumb, so the start stays where it was set.
     */
    var isRangeBar = true
    var showPitstops = false
    /**
     * 1-based stops with start no greater than end; both begin at stop 1.
     */
    var realStartValue = 1
        private set
    var realEndValue = 1
        private set

    private var tickCount = 2
    private var lineThickness = 4
    private var thumbSize = 24
    private var bubbleEnabled = false
    private var rangeColor: Int? = null
    private var bubbleLabels: Map<Int, String> = emptyMap()
    private var pitstopLabels: Map<Int, String> = emptyMap()
    private var listener: RangeListener? = null
    /**
     * Which thumb the current gesture drags: true the start, false the end, null when no drag is
     * under way.
     */
    private var draggingStart: Boolean? = null

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textAlign = Paint.Align.CENTER; textSize = 28f }

    fun clearRange() {
        realStartValue = 1
        // Spans every stop again without telling the listener.
        realEndValue = tickCount
        invalidate()
    }

    fun setLineThickness(px: Int) { lineThickness = px; invalidate() }
    fun setThumbSize(px: Int) { thumbSize = px; invalidate() }
    fun setBubbleEnabled(enabled: Boolean) { bubbleEnabled = enabled; invalidate() }
    fun setPitstopTextSize(px: Int) { textPaint.textSize = px.toFloat(); invalidate() }
    /**
     * The range line follows the thumb colour only while no range colour is set.
     */
    fun setThumbColor(color: Int) { thumbPaint.color = color; if (rangeColor == null) rangePaint.color = color; invalidate() }
    fun setDisabledLineColor(color: Int) { linePaint.color = color; invalidate() }
    fun setTypeFace(typeface: Typeface?) { textPaint.typeface = typeface; invalidate() }
    fun setBubbleLabels(labels: Map<Int, String>) { bubbleLabels = labels; invalidate() }
    fun setPitstopLabels(labels: Map<Int, String>) { pitstopLabels = labels; invalidate() }

    /** The colour of the line between the thumbs; none takes the thumbs' colour. */
    fun setRangeColor(color: Int?) {
        rangeColor = color
        rangePaint.color = color ?: thumbPaint.color
        invalidate()
    }

    fun setTickCount(count: Int) {
        // At least two stops keep the tickCount - 1 divisor in xOf and stopAt above zero; thumbs
        // outside the new count are pulled back in.
        tickCount = count.coerceAtLeast(2)
        realStartValue = realStartValue.coerceIn(1, tickCount)
        realEndValue = realEndValue.coerceIn(1, tickCount)
        invalidate()
    }

    /** Puts the thumbs on stops [start] and [end] (1-based, kept within the stops and in order). */
    fun setRangeIndices(start: Int, end: Int) {
        val s = start.coerceIn(1, tickCount)
        val e = end.coerceIn(1, tickCount)
        // Reversed arguments are swapped, e.g. (4, 2) gives start 2 and end 4.
        realStartValue = minOf(s, e)
        realEndValue = maxOf(s, e)
        invalidate()
    }

    fun setRangeListener(listener: RangeListener?) {
        this.listener = listener
    }

    /**
     * Stops sit evenly between the padded edges, inset by half a thumb: width 240, no padding,
     * thumb 24 and 5 stops give left 12, right 228, and stop 3 at 12 + 216 * 2 / 4 = 120.
     */
    private fun xOf(stop: Int): Float {
        val left = paddingLeft + thumbSize / 2f
        val right = width - paddingRight - thumbSize / 2f
        return left + (right - left) * (stop - 1) / (tickCount - 1).toFloat()
    }

    private fun stopAt(x: Float): Int {
        val left = paddingLeft + thumbSize / 2f
        val right = width - paddingRight - thumbSize / 2f
        // A view too narrow for any track maps every touch to stop 1.
        if (right <= left) return 1
        // With the same sizes, x = 100 gives 88 / 216 * 4 ≈ 1.63, rounded to 2, clamped to 0..4
        // and shifted to stop 3.
        return (((x - left) / (right - left)) * (tickCount - 1)).roundToInt().coerceIn(0, tickCount - 1) + 1
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        linePaint.strokeWidth = lineThickness.toFloat()
        rangePaint.strokeWidth = lineThickness.toFloat()
        canvas.drawLine(xOf(1), y, xOf(tickCount), y, linePaint)
        canvas.drawLine(xOf(realStartValue), y, xOf(realEndValue), y, rangePaint)
        if (showPitstops) {
            for (stop in 1..tickCount) {
                canvas.drawCircle(xOf(stop), y, lineThickness.toFloat(), linePaint)
                // Pitstop labels are keyed by 1-based stop and drawn below the thumbs; empty ones
                // are skipped.
                pitstopLabels[stop]?.takeIf { it.isNotEmpty() }?.let { canvas.drawText(it, xOf(stop), y + thumbSize + textPaint.textSize, textPaint) }
            }
        }
        for (stop in intArrayOf(realStartValue, realEndValue)) {
            canvas.drawCircle(xOf(stop), y, thumbSize / 2f, thumbPaint)
            if (bubbleEnabled) bubbleLabels[stop]?.let { canvas.drawText(it, xOf(stop), y - thumbSize, textPaint) }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb is dragged; with one range bar both ends move, else only the end.
                draggingStart = isRangeBar && abs(event.x - xOf(realStartValue)) < abs(event.x - xOf(realEndValue))
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // A move or up with no preceding down, or one after a cancel, is not consumed.
                val start = draggingStart ?: return false
                val stop = stopAt(event.x)
                val changed = if (start) {
                    // The start can reach but never pass the end, so both thumbs may share one
                    // stop.
                    val s = stop.coerceAtMost(realEndValue)
                    (s != realStartValue).also { realStartValue = s }
                } else {
                    val e = stop.coerceAtLeast(realStartValue)
                    (e != realEndValue).also { realEndValue = e }
                }
                // Moves that stay on the same stop send nothing, so the listener hears each new
                // range once.
                if (changed) {
                    invalidate()
                    listener?.onRangeChanged(this, realStartValue, realEndValue)
                }
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    draggingStart = null
                    performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> draggingStart = null
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
