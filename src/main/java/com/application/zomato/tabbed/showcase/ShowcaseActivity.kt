package com.application.zomato.tabbed.showcase

import androidx.appcompat.app.AppCompatActivity

/** The showcase shown before the home screen; skipping it closes it. */
class ShowcaseActivity : AppCompatActivity() {

    /** Shows an aerobar item over the showcase. */
    interface AeroBarProvider {
        fun showAeroBar(data: com.zomato.android.zcommons.aerobar.AeroBarData)
    }

    /** Where the showcase's aerobar items show, and who hears their taps. */
    var aeroBarProvider: AeroBarProvider? = null
    val aeroBarClickListenerLazy: Lazy<com.zomato.android.zcommons.aerobar.AeroBarCallback> =
        lazy { com.application.zomato.tabbed.home.DefaultAeroBarClickListener() }

    fun onSkipClicked() {
        finish()
    }
}
