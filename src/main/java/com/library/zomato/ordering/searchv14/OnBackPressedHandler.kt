package com.library.zomato.ordering.searchv14

import androidx.lifecycle.Observer
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener
import com.zomato.ui.lib.data.action.UpdateSnippetActionData

/**
 * Mode 0 takes the back-press event: the page goes back to the top of its list. Mode 1 takes the
 * view model's update-item event and updates that snippet.
 */
class OnBackPressedHandler(private val fragment: SearchV14Fragment, private val mode: Int) : Observer<Any?>, EventListener {

    override fun onEventReceived(event: Event) {
        fragment.goToTopLevel()
    }

    override fun onChanged(value: Any?) {
        fragment.onSnippetUpdated(value as UpdateSnippetActionData)
    }
}
