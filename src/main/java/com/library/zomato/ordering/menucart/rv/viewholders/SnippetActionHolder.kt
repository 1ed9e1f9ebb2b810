package com.library.zomato.ordering.menucart.rv.viewholders

/** The action of a snippet, run by [listener] when the snippet is tapped. */
class SnippetActionHolder(var listener: Listener? = null) {

    fun interface Listener {
        fun onPerform()
    }

    fun handleTap() {
        listener?.onPerform()
    }
}
