/*
 * Forwards a back press to the host activity, but only when the view model reports a standalone
 * cart.
 */
package com.library.zomato.ordering.menucart.views

class BackPressAction(private val fragment: BaseCartFragment) : Function1<Void?, Unit> {
    override fun invoke(ignored: Void?) {
        if (fragment.viewModel?.isStandaloneCart() == true) {
            fragment.hostActivity?.onBackPressed()
        }
    }
}
