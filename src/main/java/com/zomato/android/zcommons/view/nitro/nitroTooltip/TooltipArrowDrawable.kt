/*
 * Draws one filled triangle that fills the drawable's bounds, with its tip at the horizontal
 * centre. The path is rebuilt from the current bounds on every draw, so resizing needs no other
 * call. Alpha and colour filter go straight to the single paint.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A tooltip's arrow: a triangle filled with [color] across its bounds, pointing up for [direction] 1 (the tooltip
 * hangs below its anchor) and down otherwise.
 */
class TooltipArrowDrawable(color: Int, private val direction: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color; style = Paint.Style.FILL }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val path = Path()
        // For direction 1 the base lies on the bottom edge and the tip on the top centre; bounds
        // (0,0,20,10) give the points (0,10), (10,0), (20,10). Other directions mirror this
        // vertically.
        if (direction == 1) {
            path.moveTo(b.left.toFloat(), b.bottom.toFloat())
            path.lineTo(b.exactCenterX(), b.top.toFloat())
            path.lineTo(b.right.toFloat(), b.bottom.toFloat())
        } else {
            path.moveTo(b.left.toFloat(), b.top.toFloat())
            path.lineTo(b.exactCenterX(), b.bottom.toFloat())
            path.lineTo(b.right.toFloat(), b.top.toFloat())
        }
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the area outside the triangle is left undrawn.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
