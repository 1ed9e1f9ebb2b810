package com.library.zomato.ordering.searchv14

import android.view.View

/** Set on the location header when the page hides it: taps there do nothing. */
class LocationClickListener(val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
