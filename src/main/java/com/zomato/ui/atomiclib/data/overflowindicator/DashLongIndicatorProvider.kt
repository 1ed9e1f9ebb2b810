package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.view.View

/**
 * Long dashes whose current one fills from left to right over [autoScrollTime] ms (3 s when not
 * given), redrawing [indicatorView] until full; passed dashes stay filled.
 */
class DashLongIndicatorProvider(val indicatorView: View?, autoScrollTime: Long?) : DashIndicatorProvider() {

    val autoScrollTime: Long = autoScrollTime?.takeIf { it > 0 } ?: 3000L

    override val sizeMap: Map<Int, Int> = linkedMapOf(4 to dp(24f), 3 to dp(24f), 2 to dp(16f), 1 to dp(8f), 0 to 0)

    private var startTime = -1L
    private var currentLeft = Float.NaN

    /** How far the current dash is filled, 0 to 1. */
    var progress: Float = 0f
        private set

    override fun isScrollAnimated(): Boolean = true

    override fun resetState() {
        startTime = -1L
        progress = 0f
    }

    override fun prepareDraw() {
        val now = SystemClock.uptimeMillis()
        if (startTime < 0) startTime = now
        progress = ((now - startTime).toFloat() / autoScrollTime).coerceIn(0f, 1f)
        if (progress < 1f) indicatorView?.postInvalidateOnAnimation()
    }

    override fun releaseResources() {
        resetState()
    }

    override fun drawIndicator(canvas: Canvas, left: Float, yOffset: Float, offset: Int, state: Int?, size: Int, selected: Boolean) {
        if (state == null || state == 0 || size <= 0) return
        paint.style = Paint.Style.FILL
        val r = dashRect(left, yOffset, offset, size)
        val radius = r.height() / 2
        paint.color = defaultColor
        canvas.drawRoundRect(r, radius, radius, paint)
        if (state == 4 && !selected && left != currentLeft) {
            // A new current dash starts filling from empty.
            currentLeft = left
            resetState()
            prepareDraw()
        }
        val fill = when {
            selected -> 1f
            state == 4 -> progress
            else -> 0f
        }
        if (fill > 0f) {
            paint.color = selectedColor
            r.right = r.left + (r.right - r.left) * fill
            canvas.drawRoundRect(r, radius, radius, paint)
        }
    }
}
