package com.daldelia.quickdelivery.common

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/** Widens [view] from [fromWidth] to [toWidth] px over the animation's duration (a fill sweeping across its parent). */
class ViewAnimation(private val view: View, private val fromWidth: Int, private val toWidth: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.width = (fromWidth + (toWidth - fromWidth) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
