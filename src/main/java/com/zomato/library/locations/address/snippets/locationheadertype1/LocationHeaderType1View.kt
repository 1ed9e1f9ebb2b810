package com.zomato.library.locations.address.snippets.locationheadertype1

import android.content.Context
import android.widget.FrameLayout

/** The location header snippet; a tap is handed to [listener] with its data. */
class LocationHeaderType1View(context: Context) : FrameLayout(context) {
    interface Listener {
        fun onLocationHeaderType1Clicked(data: Any?)
    }

    var listener: Listener? = null
    var data: Any? = null
}
