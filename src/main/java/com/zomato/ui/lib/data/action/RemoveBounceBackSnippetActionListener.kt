package com.zomato.ui.lib.data.action

/** A page that removes the bounce-back snippets an action names. */
interface RemoveBounceBackSnippetActionListener {
    fun handleRemoveBounceBackSnippet(removeBounceBackSnippetActionData: RemoveBounceBackSnippetActionData)
}
