/*
 * Runnable that asks SearchV14Fragment to scroll this fragment to its bounce-back snippet.
 */
package com.library.zomato.ordering.searchv14

class FragmentRefreshRunnable(
    private val fragment: SearchV14Fragment
) : Runnable {
    override fun run() {
        SearchV14Fragment.scrollToBounceBackSnippet(fragment)
    }
}
