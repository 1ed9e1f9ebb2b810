package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * The common part of the indicator styles: the colours, the slot width ([indicatorMaxSize]) and a
 * paint. An indicator of state 0 or size 0 is not drawn; the current one (state 4) and those
 * passed ([selected]) take the selected colour.
 */
abstract class BaseIndicatorProvider : IndicatorProvider {

    var indicatorMaxSize: Int = 0
    var defaultColor: Int = Color.LTGRAY
    var selectedColor: Int = Color.DKGRAY

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    protected fun dp(value: Float): Int = Math.round(value * Resources.getSystem().displayMetrics.density)

    override val defaultIndicatorColor: Int get() = Color.argb(0x66, 0, 0, 0)
    override val defaultSelectedColor: Int get() = Color.BLACK
    override val defaultSpacing: Int get() = dp(4f)

    override fun isScrollAnimated(): Boolean = false

    override fun prepareDraw() {}

    override fun resetState() {}

    override fun releaseResources() {}

    override fun getHeightFor(dimension: Int): Int = Math.max(indicatorMaxSize, dimension * 2)

    override fun getRadius(dimension: Int): Float = getHeightFor(dimension) / 2f

    protected fun colorFor(state: Int?, selected: Boolean): Int =
        if (state == 4 || selected) selectedColor else defaultColor

    override fun drawSpecialIndicator(canvas: Canvas, left: Float, yOffset: Float, offset: Int, state: Int?, size: Int) {
        // A ring instead of a filled shape.
        if (state == null || state == 0 || size <= 0) return
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = Math.max(1f, size / 4f)
        paint.color = colorFor(state, false)
        canvas.drawCircle(left + indicatorMaxSize / 2f - offset, yOffset, size / 2f - paint.strokeWidth / 2, paint)
        paint.style = Paint.Style.FILL
    }
}
