package com.library.zomato.ordering.searchv14

import android.view.View

/** A tap on the (disabled) search bar opens auto-suggestion, with [text] filled in. */
class DisabledClickListener(val mode: Int, private val fragment: SearchV14Fragment, private val text: String?) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.goToSearchWithPrefillData(text)
    }
}
