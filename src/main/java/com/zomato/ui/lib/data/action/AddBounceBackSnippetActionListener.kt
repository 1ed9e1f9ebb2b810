package com.zomato.ui.lib.data.action

/** A page that adds the bounce-back snippet an action carries. */
interface AddBounceBackSnippetActionListener {
    fun handleAddBounceBackSnippet(addBounceBackSnippetActionData: AddBounceBackSnippetActionData)
}
