package com.zomato.library.locations.address.snippets.locationsnippetinputtype1

import android.content.Context
import android.widget.FrameLayout

/** The location input snippet; a tap is handed to [interaction] with its data. */
class LocationSnippetInputType1View(context: Context) : FrameLayout(context) {
    interface Interaction {
        fun onLocationSnippetInputType1Click(data: Any?)
    }

    var interaction: Interaction? = null
    var data: Any? = null
}
