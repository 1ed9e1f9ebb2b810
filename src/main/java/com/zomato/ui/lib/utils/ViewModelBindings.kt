package com.zomato.ui.lib.utils

import android.view.View
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** The ui kit's view setters as layouts and pages call them. */
object ViewModelBindings {
    /** Clips [view] to corners of [radius] px on all four sides. */
    @JvmStatic
    fun setCornerRadius(view: View?, radius: Float) = ViewUtils2.setCornerRadius(radius, 0, view)
}
