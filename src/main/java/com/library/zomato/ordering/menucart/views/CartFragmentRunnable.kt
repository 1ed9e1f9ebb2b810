package com.library.zomato.ordering.menucart.views

/**
 * Work the cart posts on its handler, chosen by [kind]: 0 prices the cart again (a delayed
 * refresh of the cart).
 */
class CartFragmentRunnable(private val fragment: BaseCartFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> if (fragment.isAdded) fragment.cartStateHolder.onRefresh()
        }
    }
}
