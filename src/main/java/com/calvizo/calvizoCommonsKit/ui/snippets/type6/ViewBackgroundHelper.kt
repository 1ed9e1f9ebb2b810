package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.ViewGroup

import com.zomato.ui.lib.utils.ImageUtils

/**
 * Utility for applying rounded, bordered backgrounds with a ripple effect on views.
 */
object ViewBackgroundHelper {

    /**
     * Sets the background of the view to a ripple wrapping a rounded GradientDrawable with the
     * given fill color, corner radius and border color.
     */
    fun applyRippleBackground(
        view: ViewGroup,
        bgColor: Int,
        cornerRadius: Float,
        borderStrokeColor: Int,
        rippleColor: Int
    ) {
        // GradientDrawable takes eight values, an x/y pair per corner, so all four corners get the
        // same radius.
        val radii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )

        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(bgColor)
        shape.cornerRadii = radii
        // Stroke width is 12 raw pixels, not dp, so it looks thinner on denser screens.
        shape.setStroke(12, borderStrokeColor)

        val ripple: RippleDrawable = ImageUtils.createRippleDrawable(rippleColor, shape, radii, radii)
        view.background = ripple
    }
}
