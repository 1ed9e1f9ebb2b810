package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Snippet data that can be tapped: its click action, the actions that follow it, and its id. */
open class InteractiveBaseSnippetData : BaseSnippetData() {
    open val clickAction: ActionItemData? = null
    open val secondaryClickActions: List<ActionItemData?>? = null
    open var id: String? = null
}
