/*
 * Draws each indicator as a filled circle centred in its slot, with its diameter from sizeMap by
 * state.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas
import android.graphics.Paint

/** Round dots: current 8dp, regular 6dp, medium 4dp, small 2dp. */
open class DotIndicatorProvider : BaseIndicatorProvider() {

    override val sizeMap: Map<Int, Int> = linkedMapOf(4 to dp(8f), 3 to dp(6f), 2 to dp(4f), 1 to dp(2f), 0 to 0)

    override fun drawIndicator(canvas: Canvas, left: Float, yOffset: Float, offset: Int, state: Int?, size: Int, selected: Boolean) {
        if (state == null || state == 0 || size <= 0) return
        paint.style = Paint.Style.FILL
        paint.color = colorFor(state, selected)
        // The radius is half the mapped size, so a state-3 dot 6dp wide has a 3dp radius.
        canvas.drawCircle(left + indicatorMaxSize / 2f - offset, yOffset, size / 2f, paint)
    }
}
