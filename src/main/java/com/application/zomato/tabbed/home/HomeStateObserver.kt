/*
 * Observes LiveData for HomeActivity: eventType 0 passes the data inside an emitted CommonsEvent
 * to updateState, as a Boolean or null when it is not one, and any other type calls refreshUi.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer
import com.zomato.commons.events.CommonsEvent

class HomeStateObserver(val activity: HomeActivity, val eventType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                activity.updateState((value as CommonsEvent).data as? Boolean)
            }
            else -> {
                activity.refreshUi()
            }
        }
    }
}
