/*
 * A ZTextView whose background is replaced at construction by a rounded grey GradientDrawable, so
 * its text sits on a placeholder block.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/** A line of text shown on a grey rounded block while a [ShimmerView] loads. */
open class ShimmerChildTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr) {
    /**
     * This runs after ZTextView's constructor, so it overrides any background set from attrs.
     */
    init {
        background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius)
            setColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
        }
    }
}
