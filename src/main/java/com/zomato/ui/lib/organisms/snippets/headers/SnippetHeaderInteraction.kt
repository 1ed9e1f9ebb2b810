package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A tap on a list section's header snippet, with the header's action. */
interface SnippetHeaderInteraction {
    fun onSnippetHeaderClicked(clickAction: ActionItemData?)
}
