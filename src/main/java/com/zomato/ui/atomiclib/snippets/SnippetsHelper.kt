package com.zomato.ui.atomiclib.snippets

/** State that snippets keep across binds while their page lives (by snippet id); a closing page clears it. */
object SnippetsHelper {

    val snippetStates = HashMap<String, Any?>()

    @JvmStatic
    fun clear() {
        snippetStates.clear()
    }
}
