/*
 * Draws a solid triangle with its base along the top edge and its apex at the bottom centre. The
 * path is rebuilt from the current width and height on every draw, so it follows resizes, and
 * setColor changes the fill and requests a redraw.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A filled triangle pointing down across the view's width, as under a map pin; setColor paints it.
 */
class ZTriangle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The fill is black until setColor is called, and anti-aliasing smooths the slanted edges.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val path = Path()

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        path.lineTo(width / 2f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
