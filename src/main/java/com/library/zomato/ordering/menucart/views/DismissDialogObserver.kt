/*
 * Closes the fragment's dialog whenever any event arrives; the Void payload is ignored.
 */
package com.library.zomato.ordering.menucart.views

internal class DismissDialogObserver(private val fragment: BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
        fragment.dismissDialog()
    }
}
