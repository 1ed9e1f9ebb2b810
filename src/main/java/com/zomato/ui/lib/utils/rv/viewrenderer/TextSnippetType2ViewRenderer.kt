package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The text snippet (type 2) rows; their taps go to the [Interactor]. */
class TextSnippetType2ViewRenderer {

    interface Interactor {
        fun onTextSnippetType2Clicked(clickAction: ActionItemData)
    }
}
