/*
 * Applies an (int, text, text) triple as an item text pair update on the fragment.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.Triple

class TripleAction(private val fragment: BaseCartFragment) : Function1<Triple<Int, String, String>, Unit> {
    override fun invoke(it: Triple<Int, String, String>) {
        fragment.updateItemTextPair(it.first, it.second, it.third)
    }
}
