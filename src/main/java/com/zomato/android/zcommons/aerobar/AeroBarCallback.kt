package com.zomato.android.zcommons.aerobar

/** Told of taps on an aerobar item: on the item itself, or on its call to action. */
interface AeroBarCallback {
    fun notifyClick(data: AeroBarData)

    fun onCtaClicked(data: AeroBarData)
}
