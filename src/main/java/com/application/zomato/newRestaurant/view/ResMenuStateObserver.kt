/*
 * Reacts to two observed streams chosen by kind. Kind 0 shows the separator only when the
 * CommonsEvent carries Boolean true. Other kinds show the expanded header title.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.NavigationHeader
import com.zomato.commons.events.CommonsEvent

class ResMenuStateObserver(private val activity: ResMenuCartActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        when (kind) {
            0 -> {
                // A payload that is null or not a Boolean hides the separator, the same as false.
                val bool = ((event as CommonsEvent).data as? Boolean)
                if (bool == true) {
                    activity.binding?.separator?.setVisibility(View.VISIBLE)
                } else {
                    activity.binding?.separator?.setVisibility(View.GONE)
                }
            }
            else -> {
                val header = event as NavigationHeader?
                header ?: return
                header.expandedTitle ?: return
                val text = header.expandedTitle?.text ?: return

                activity.binding?.expandedTitleView?.apply {
                    setText(text)
                    alpha = 1f
                    visibility = View.VISIBLE
                }
            }
        }
    }

}
