package com.zomato.ui.lib.data.action

/** A page that removes the list items an action names. */
interface RemoveSnippetItemActionListener {
    fun removeSnippetItems(removeSnippetItemActionData: RemoveSnippetItemActionData)
}
