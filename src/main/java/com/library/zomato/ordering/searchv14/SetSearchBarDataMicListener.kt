package com.library.zomato.ordering.searchv14

import android.view.View

/** The mic of a search bar bound from the server's data opens voice search. */
class SetSearchBarDataMicListener(private val fragment: SearchV14Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        SearchV14Fragment.openVoiceSearch(fragment)
    }
}
