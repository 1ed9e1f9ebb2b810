package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Taps of the type-37 row: the row itself, an element in it, and its right button. */
interface V2ImageTextSnippetInteraction {
    /** [isBound] tells whether the row had data when it was tapped. */
    fun onSnippetClicked(clickAction: ActionItemData?, isBound: Boolean)

    fun onSnippetVisibleElementClicked(clickAction: ActionItemData, view: View, actionType: String?)

    fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?)
}
