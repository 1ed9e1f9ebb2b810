package com.zomato.ui.lib.utils

/** Tracks one showing of a popup window, from its opening until [stop]. */
class PopupWindowTracker {
    private var active = true

    fun isActive(): Boolean = active

    fun stop() {
        active = false
    }
}
