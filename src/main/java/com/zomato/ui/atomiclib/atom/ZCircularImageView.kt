/*
 * Sets isCircle once at construction, so the parent's onDraw clips to a radius of half the smaller
 * side.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/** A [ZRoundedImageView] clipped to a circle. */
open class ZCircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZRoundedImageView(context, attrs, defStyleAttr) {
    init {
        isCircle = true
    }
}
