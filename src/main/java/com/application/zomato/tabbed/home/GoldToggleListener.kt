package com.application.zomato.tabbed.home

import android.widget.CompoundButton
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.search.goldtoggle.ToggleData

/** Flip listener of a home page's gold-mode switch; [type] picks the page (0: the home tabs), whose flip is tracked. */
class GoldToggleListener(val data: ToggleData, val host: Any, val type: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> Jumbo.trackEvent("gold_toggle_tapped", "home", host.javaClass.simpleName, isChecked.toString(), "button_tap")
        }
    }
}
