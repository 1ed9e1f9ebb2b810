package com.zomato.library.locations.address.snippets.locationsnippetinputtype2

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The location input snippet with a right button; the button's click action goes to [interaction]. */
class LocationSnippetInputType2Snippet(context: Context) : FrameLayout(context) {
    class Data(val rightButtonData: ButtonData? = null)

    interface Interaction {
        fun onLocationSnippetInputType2Action(clickAction: ActionItemData?)
    }

    var snippetData: Data? = null
    var interaction: Interaction? = null

    fun handleClickAction(clickAction: ActionItemData?) {
        interaction?.onLocationSnippetInputType2Action(clickAction)
    }
}
