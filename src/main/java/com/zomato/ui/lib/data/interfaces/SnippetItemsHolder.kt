/*
 * Exposes the nullable list of SnippetResponseData items that the implementer holds.
 */
package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.lib.snippets.SnippetResponseData

interface SnippetItemsHolder {
    fun getItems(): List<SnippetResponseData>?
}
