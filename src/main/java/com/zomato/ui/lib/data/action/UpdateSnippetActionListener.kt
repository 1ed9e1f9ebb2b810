package com.zomato.ui.lib.data.action

/** A page that updates the snippet an action names. */
interface UpdateSnippetActionListener {
    fun onSnippetUpdated(updateSnippetActionData: UpdateSnippetActionData)
}
