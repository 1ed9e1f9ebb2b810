package com.zomato.dining.search.filters

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The dining filter sheet's range bar: a line with pitstops 1..count, each with its label and
 * colour, and a thumb on the picked pitstop. With [restrictThumbs] the thumb stays at or above the
 * restricted minimum; a tap or drag (when pitstop selection is on) moves it to the nearest pitstop
 * and tells the listener.
 */
class DiningRangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** Hears the pitstop the thumb lands on. */
    interface OnPitstopSelectedListener {
        fun onPitstopSelected(pitstop: Int)
    }

    /** Hears the range a range bar's two thumbs span, as 1-based ticks. */
    interface OnRangeChangedListener {
        fun onRangeChanged(start: Int, end: Int)
    }

    /** With [isRangeBar] two thumbs pick a range of ticks, [realStartValue] to [realEndValue]; else one thumb picks one. */
    var isRangeBar = false
    var realStartValue = 0
        private set
    var realEndValue = 0
        private set

    var restrictThumbs = false
    var pitstopCount = 0
        private set
    var selectedPitstop = 0
        private set

    private var selectionEnabled = false
    private var underline = false
    private var minRestrictedValue = 1
    private var thumbSize = 24
    private var labels: Map<Int, String> = emptyMap()
    private var colors: Map<Int, Int> = emptyMap()
    private var listener: OnPitstopSelectedListener? = null
    private var rangeListener: OnRangeChangedListener? = null
    private var tickEnabled = true
    private var thumbColor = Color.RED
    private var thumbVisible = true
    private var bubbleLabels: Map<Int, String> = emptyMap()

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 4f }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = 32f; textAlign = Paint.Align.CENTER }

    /** Back to no pitstops, nothing picked and no restriction. */
    fun reset() {
        pitstopCount = 0
        selectedPitstop = 0
        minRestrictedValue = 1
        restrictThumbs = false
        isRangeBar = false
        realStartValue = 0
        realEndValue = 0
        labels = emptyMap()
        bubbleLabels = emptyMap()
        colors = emptyMap()
        invalidate()
    }

    fun setPitstopSelectionEnabled(enabled: Boolean) { selectionEnabled = enabled }
    fun setPitstopsUnderline(enabled: Boolean) { underline = enabled; invalidate() }
    fun setLineThickness(thickness: Int) { linePaint.strokeWidth = thickness.toFloat(); invalidate() }
    fun setThumbSize(size: Int) { thumbSize = size; requestLayout() }
    fun setDisabledLineColor(color: Int) { linePaint.color = color; invalidate() }
    fun setTypeFace(typeface: Typeface?) { textPaint.typeface = typeface; invalidate() }
    fun setPitstopCount(count: Int) { pitstopCount = count; invalidate() }
    fun setMinRestrictedValue(value: Int) { minRestrictedValue = value }
    fun setPitstopLabels(labels: Map<Int, String>?) { this.labels = labels ?: emptyMap(); invalidate() }
    fun setRangeColor(colors: Map<Int, Int>?) { this.colors = colors ?: emptyMap(); invalidate() }
    fun setSingleRangeListener(listener: OnPitstopSelectedListener?) { this.listener = listener }
    fun setLineThickness(thickness: Float) = setLineThickness(thickness.toInt())
    fun setThumbSize(size: Float) = setThumbSize(size.toInt())
    fun setTickEnabled(enabled: Boolean) { tickEnabled = enabled; invalidate() }
    fun setPitstopTextSize(size: Int) { textPaint.textSize = size.toFloat(); requestLayout() }
    fun setThumbColor(color: Int) { thumbColor = color; invalidate() }
    /** The labels shown over the range's thumbs, by tick. */
    fun setBubbleLabels(labels: Map<Int, String>?) { bubbleLabels = labels ?: emptyMap(); invalidate() }
    fun setRangeListener(listener: OnRangeChangedListener?) { rangeListener = listener }
    /** Shows or hides the thumbs (drawn in their pitstop's colour when shown). */
    fun setThumbVisible(visible: Boolean) { thumbVisible = visible; invalidate() }

    /** Makes this a range bar with its two thumbs on [start] and [end]. */
    fun setThumbIndices(start: Int, end: Int) {
        isRangeBar = true
        setSelectedRange(start, end)
    }

    /** Puts the range's thumbs on [start] and [end], kept within the ticks and in order. */
    fun setSelectedRange(start: Int, end: Int) {
        realStartValue = clamp(minOf(start, end))
        realEndValue = clamp(maxOf(start, end))
        invalidate()
    }

    /** Puts the thumb on [pitstop], kept within the pitstops (and the restricted minimum). */
    fun setSelectedPitstop(pitstop: Int) {
        selectedPitstop = clamp(pitstop)
        invalidate()
    }

    private fun clamp(pitstop: Int): Int {
        if (pitstopCount <= 0) return 0
        val min = if (restrictThumbs) minRestrictedValue.coerceIn(1, pitstopCount) else 1
        return pitstop.coerceIn(min, pitstopCount)
    }

    private fun xOf(pitstop: Int): Float {
        val start = paddingLeft + thumbSize / 2f
        val end = width - paddingRight - thumbSize / 2f
        return if (pitstopCount <= 1) start else start + (end - start) * (pitstop - 1) / (pitstopCount - 1)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = paddingTop + paddingBottom + thumbSize + (textPaint.textSize * 2).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pitstopCount <= 0) return
        val lineY = paddingTop + thumbSize / 2f
        canvas.drawLine(xOf(1), lineY, xOf(pitstopCount), lineY, linePaint)
        for (pitstop in 1..pitstopCount) {
            val x = xOf(pitstop)
            val onThumb = if (isRangeBar) pitstop == realStartValue || pitstop == realEndValue else pitstop == selectedPitstop
            thumbPaint.color = colors[pitstop] ?: thumbColor
            val paint = if (onThumb) thumbPaint else linePaint
            if (if (onThumb) thumbVisible else tickEnabled) canvas.drawCircle(x, lineY, if (onThumb) thumbSize / 2f else linePaint.strokeWidth * 1.5f, paint)
            if (isRangeBar && onThumb) bubbleLabels[pitstop]?.let { canvas.drawText(it, x, lineY - thumbSize, textPaint) }
            labels[pitstop]?.let { label ->
                val textY = lineY + thumbSize / 2f + textPaint.textSize
                canvas.drawText(label, x, textY, textPaint)
                if (underline && pitstop == selectedPitstop) canvas.drawLine(x - 20f, textY + 6f, x + 20f, textY + 6f, thumbPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!selectionEnabled || pitstopCount <= 0 || !isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val nearest = (1..pitstopCount).minByOrNull { kotlin.math.abs(xOf(it) - event.x) } ?: return true
                val picked = clamp(nearest)
                if (isRangeBar) {
                    // The thumb nearer the touch moves; the range stays in order.
                    val moveStart = kotlin.math.abs(picked - realStartValue) <= kotlin.math.abs(picked - realEndValue) && picked <= realEndValue
                    val start = if (moveStart) picked else realStartValue
                    val end = if (moveStart) realEndValue else maxOf(picked, realStartValue)
                    if (start != realStartValue || end != realEndValue) {
                        realStartValue = start
                        realEndValue = end
                        invalidate()
                        rangeListener?.onRangeChanged(start, end)
                    }
                } else if (picked != selectedPitstop) {
                    selectedPitstop = picked
                    invalidate()
                    listener?.onPitstopSelected(picked)
                }
            }
        }
        return true
    }
}
