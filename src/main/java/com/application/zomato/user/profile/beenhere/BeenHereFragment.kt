package com.application.zomato.user.profile.beenhere

import androidx.fragment.app.Fragment

/** The places a user has been to, as a paged list that [listFetcher] loads. */
class BeenHereFragment : Fragment() {

    /** Loads the list's pages. */
    interface ListFetcher {
        /** Loads the list again from its first page. */
        fun refresh()

        /** Loads again the page that failed. */
        fun retry()
    }

    var listFetcher: ListFetcher? = null
}
