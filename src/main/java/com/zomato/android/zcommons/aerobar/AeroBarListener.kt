package com.zomato.android.zcommons.aerobar

/** Told when an aero bar whose whole body is tappable is tapped. */
interface AeroBarListener {
    fun onAeroBarClicked(data: AeroBarData)
}
