/*
 * Applies an (int, text) pair as an item text update on the fragment.
 */
package com.library.zomato.ordering.menucart.views

class PairAction(private val fragment: BaseCartFragment) : Function1<Pair<Int, String>, Unit> {
    override fun invoke(it: Pair<Int, String>) {
        fragment.updateItemText(it.first, it.second)
    }
}
