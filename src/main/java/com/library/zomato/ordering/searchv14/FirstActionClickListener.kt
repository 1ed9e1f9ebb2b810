package com.library.zomato.ordering.searchv14

import android.view.View

/** The location header's first action (the search icon) opens auto-suggestion. */
class FirstActionClickListener(private val fragment: SearchV14Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.goToSearchWithPrefillData(null)
    }
}
