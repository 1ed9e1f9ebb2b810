package com.zomato.android.zcommons.aerobar

/** A screen that shows the aerobar and hands its taps on to [aerobarInteraction]. */
interface AerobarHost {

    /** Hears a tap on the aerobar; the data is null for a tap on the bar as a whole. */
    interface Interaction {
        fun onAerobarClicked(data: AeroBarData?)
    }

    val aerobarInteraction: Interaction?
}
