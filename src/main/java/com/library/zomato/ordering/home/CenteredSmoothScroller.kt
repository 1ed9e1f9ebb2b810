package com.library.zomato.ordering.home

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth-scrolls the target to the top of the list, moved by [offset] pixels (negative values
 * stop it lower), taking [millisPerInch] for each inch of travel.
 */
class CenteredSmoothScroller(
    private val offset: Int,
    private val millisPerInch: Int,
    context: Context,
) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        boxStart - viewStart + offset

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        millisPerInch.toFloat() / displayMetrics.densityDpi
}
