package com.zomato.ui.atomiclib.utils

import android.view.View

/** View helpers in named-argument form. */
object AtomicViewUtils {
    /** Sets the margins given (px); a null one stays. */
    @JvmStatic
    @JvmOverloads
    fun updateMargins(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        ViewUtils2.setMargins(view, start, top, end, bottom)
}
