/*
 * Draws each indicator as a filled pill centred in its slot. Its width comes from sizeMap by
 * state, its colour from colorFor, and its height from getHeightFor(0), which is 4dp.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/** Rounded dashes as wide as their size and a quarter of the slot high. */
open class DashIndicatorProvider : BaseIndicatorProvider() {

    override val sizeMap: Map<Int, Int> = linkedMapOf(4 to dp(16f), 3 to dp(12f), 2 to dp(8f), 1 to dp(4f), 0 to 0)

    /**
     * Shared by every draw, so dashRect returns the same object each time; a caller must finish
     * with it before calling again.
     */
    protected val rect = RectF()

    override fun getHeightFor(dimension: Int): Int = Math.max(dp(4f), dimension)

    protected fun dashRect(left: Float, yOffset: Float, offset: Int, size: Int): RectF {
        // Centres the dash in its slot, less the scroll offset: a 16dp slot with an 8dp dash
        // starts 4dp in.
        val start = left + (indicatorMaxSize - size) / 2f - offset
        val half = getHeightFor(0) / 2f
        rect.set(start, yOffset - half, start + size, yOffset + half)
        return rect
    }

    override fun drawIndicator(canvas: Canvas, left: Float, yOffset: Float, offset: Int, state: Int?, size: Int, selected: Boolean) {
        if (state == null || state == 0 || size <= 0) return
        paint.style = Paint.Style.FILL
        paint.color = colorFor(state, selected)
        val r = dashRect(left, yOffset, offset, size)
        canvas.drawRoundRect(r, r.height() / 2, r.height() / 2, paint)
    }
}
