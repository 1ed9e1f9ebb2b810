package com.zomato.ui.lib.data.action

/** A page that runs the click actions its snippets raise. */
interface ActionHandler {
    fun isActionHandlingEnabled(): Boolean
    fun canHandleAction(): Boolean
}
