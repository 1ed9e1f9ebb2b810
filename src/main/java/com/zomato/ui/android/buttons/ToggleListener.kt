package com.zomato.ui.android.buttons

/** Told when a toggle button changes state. */
interface ToggleListener {
    fun onToggle(checked: Boolean)
}
