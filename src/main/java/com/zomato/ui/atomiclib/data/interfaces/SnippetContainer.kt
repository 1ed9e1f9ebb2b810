package com.zomato.ui.atomiclib.data.interfaces

/** An item that holds child snippets. */
interface SnippetContainer {
    val snippets: List<Any?>?
}
