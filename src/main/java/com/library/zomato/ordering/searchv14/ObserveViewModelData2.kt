package com.library.zomato.ordering.searchv14

/**
 * Runs when the view model asks for an item to be added after a delay: the pending bounce-back
 * snippet action is posted with its delay.
 */
internal class ObserveViewModelData2(private val fragment: SearchV14Fragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        SearchV14Fragment.addBounceBackSnippet(fragment)
    }
}
