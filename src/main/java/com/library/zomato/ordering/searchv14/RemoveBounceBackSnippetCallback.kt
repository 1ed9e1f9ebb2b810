package com.library.zomato.ordering.searchv14

/** Once bounce-back rows are removed, the page reports its completely visible items again. */
class RemoveBounceBackSnippetCallback(private val fragment: SearchV14Fragment) : Runnable {
    override fun run() {
        fragment.notifyCompletelyVisibleItemEvent()
    }
}
