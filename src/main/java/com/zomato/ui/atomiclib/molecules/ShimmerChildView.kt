/*
 * A plain View whose background is a grey GradientDrawable with the kit's corner radius; it draws
 * nothing else and takes its size from its layout.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R

/** A grey rounded block that stands for content while a [ShimmerView] loads. */
open class ShimmerChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /**
     * A new drawable is built for each view, so changing one block's background leaves the others
     * as they are.
     */
    init {
        background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius)
            setColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
        }
    }
}
