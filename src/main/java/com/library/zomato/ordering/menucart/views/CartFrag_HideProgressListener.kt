/*
 * Turns a callback into a call to the fragment's hideProgress; the Void argument is ignored.
 */
package com.library.zomato.ordering.menucart.views

internal class CartFrag_HideProgressListener(private val fragment: BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(p: Void?) {
        fragment.hideProgress()
    }
}
