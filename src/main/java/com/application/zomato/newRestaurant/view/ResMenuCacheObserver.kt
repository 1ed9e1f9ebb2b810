/*
 * Handles two cache signals for the menu-cart activity, selected by the integer mode. Mode 0 logs
 * an analytics event carrying the activity's canonical class name. Any other mode passes a stale
 * flag to the first type 79 snippet row in the adapter as a partial-update payload.
 */
package com.application.zomato.newRestaurant.view

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetDataType79
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetStatePayload
import androidx.lifecycle.Observer

class ResMenuCacheObserver(val activity: ResMenuCartActivity, val mode: Int) : Observer<Any?> {

    override fun onChanged(original: Any?) {
        // mode 0 reports an invalid cache use, any other mode refreshes the type 79 snippet
        when (mode) {
            0 -> {
                val canonicalName = activity.javaClass.canonicalName
                val builder = JumboCartEvents.builder()
                builder.eventName = "InvalidCacheUsedEvent"
                builder.firstValue = canonicalName
                Jumbo.trackEvent(builder.build())
            }
            else -> {
                // This mode expects a non-null Boolean. With no type 79 row or no adapter, the
                // index is -1 and nothing is notified. The payload lets the row update its state
                // without a full rebind.
                val isStale = original as Boolean
                val index = activity.adapter?.items?.indexOfFirst { item ->
                    item is V2ImageTextSnippetDataType79
                } ?: -1

                if (index != -1) {
                    activity.adapter?.notifyItemChanged(index, SnippetStatePayload(isStale))
                }
            }
        }
    }
}
