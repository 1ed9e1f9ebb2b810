package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer

/**
 * The home's second set of state observers; [eventType] picks the stream. 4: the stored gold mode
 * changed, and the home's switch, when it shows another state, follows it.
 */
class HomeStateObserver2(val activity: HomeActivity, val eventType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            4 -> {
                val on = value as Boolean?
                if (activity.goldToggleData?.isSelected != on) {
                    activity.goldToggle?.toggleView?.onToggleStateChanged(null, "home")
                }
            }
        }
    }
}
