package com.library.zomato.ordering.searchv14

import android.view.View

/** The search bar's mic opens voice search. */
class SearchMicListener(private val fragment: SearchV14Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        SearchV14Fragment.openVoiceSearch(fragment)
    }
}
