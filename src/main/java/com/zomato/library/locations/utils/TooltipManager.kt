package com.zomato.library.locations.utils

import android.widget.PopupWindow

/** The app's tooltips that are showing, by id, so that a screen can close one it covers. */
object TooltipManager {

    private val shownTooltips = HashMap<String, PopupWindow>()

    /** Closes the tooltip [id] if it shows. */
    @JvmStatic
    fun dismissTooltip(id: String) {
        shownTooltips.remove(id)?.dismiss()
    }
}
