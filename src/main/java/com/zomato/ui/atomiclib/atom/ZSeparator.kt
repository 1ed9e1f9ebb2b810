/*
 * Setters store the colour or type and call invalidate, so each onDraw reads both afresh; the one
 * shared paint takes its colour on every draw.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R

/**
 * A separator line in [separatorColor], filling the view. Its type picks the look: 0 to 5 solid,
 * 6 and above dashed along the longer side.
 */
open class ZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var separatorColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_200)
        private set
    var separatorType: Int = 0
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setSeparatorColor(color: Int) {
        separatorColor = color
        invalidate()
    }

    fun setSeparatorType(type: Int) {
        separatorType = type
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = separatorColor
        if (separatorType < 6) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            return
        }
        // A square or wider view counts as horizontal, so its dashes run along the width.
        val vertical = height > width
        // Dash and gap are both 4 dp; at density 2 that is 8 px on, then 8 px off.
        val dash = resources.displayMetrics.density * 4
        var pos = 0f
        val end = if (vertical) height.toFloat() else width.toFloat()
        while (pos < end) {
            // The min cuts the last dash at the end: a width of 20 with 8 px dashes draws 0–8 and
            // 16–20.
            if (vertical) canvas.drawRect(0f, pos, width.toFloat(), Math.min(pos + dash, end), paint)
            else canvas.drawRect(pos, 0f, Math.min(pos + dash, end), height.toFloat(), paint)
            pos += dash * 2
        }
    }
}
