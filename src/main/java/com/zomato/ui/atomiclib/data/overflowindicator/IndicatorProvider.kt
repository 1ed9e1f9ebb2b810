/*
 * Declares the drawing contract that the pager indicator hands its work to: size map, spacing,
 * default colors, height and radius, and per-dot drawing, with a separate call for special dots.
 * drawIndicatorDefault forwards to drawIndicator with selected fixed to false, which the view uses
 * when adapter types are ignored.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas

interface IndicatorProvider {
    val defaultSpacing: Int
    val sizeMap: Map<Int, Int>
    fun isScrollAnimated(): Boolean
    fun prepareDraw()
    fun resetState()
    fun getHeightFor(dimension: Int): Int
    fun getRadius(dimension: Int): Float
    fun releaseResources()
    val defaultIndicatorColor: Int
    val defaultSelectedColor: Int
    fun drawIndicator(
        canvas: Canvas, left: Float, yOffset: Float, offset: Int, state: Int?, size: Int, selected: Boolean
    )
    fun drawSpecialIndicator(canvas: Canvas, left: Float, yOffset: Float, offset: Int, state: Int?, size: Int)
    object IndicatorProviderDefaults {
        fun drawIndicatorDefault(
            provider: BaseIndicatorProvider, canvas: Canvas, left: Float, yOffset: Float, offset: Int, state: Int?, size: Int
        ) = provider.drawIndicator(canvas, left, yOffset, offset, state, size, false)
    }
}
