package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment

/**
 * The home page's location header. Its bookmark icon opens the saved places (or the login when
 * nobody is logged in) and then tells the host through [onBookmarkClicked]; its chat icon opens
 * support chat.
 */
class ConsumerLocationFragment : Fragment() {

    /** The header's host, told of a bookmark tap. */
    interface Interaction {
        fun onBookmarkClicked()
    }

    fun onBookmarkClicked() {
        (parentFragment as? Interaction ?: activity as? Interaction)?.onBookmarkClicked()
    }
}
