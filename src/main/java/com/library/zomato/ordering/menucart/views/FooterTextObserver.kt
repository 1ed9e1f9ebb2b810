/*
 * Sets the footer text from the pair's second value and its enabled state from the first, which
 * must not be null or the !! throws.
 */
package com.library.zomato.ordering.menucart.views

internal class FooterTextObserver(private val fragment: BaseCartFragment) : (Pair<Boolean?, String?>) -> Unit {
    override fun invoke(it: Pair<Boolean?, String?>) {
        val enableFooterText = it.first!!
        fragment.setFooterText(it.second, enableFooterText)
    }
}
