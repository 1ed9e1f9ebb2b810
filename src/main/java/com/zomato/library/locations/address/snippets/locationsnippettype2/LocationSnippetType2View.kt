package com.zomato.library.locations.address.snippets.locationsnippettype2

import android.content.Context
import android.widget.FrameLayout

/** The location snippet with a right icon; an icon tap is handed to [listener]. */
class LocationSnippetType2View(context: Context) : FrameLayout(context) {
    interface Listener {
        fun onLocationSnippetType2RightIconClicked(data: Any?)
    }

    var listener: Listener? = null
    var snippetData: Any? = null
}
