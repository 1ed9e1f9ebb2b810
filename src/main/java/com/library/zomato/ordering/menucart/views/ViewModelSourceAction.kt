/*
 * A callable action that sets the given source string on the fragment's view model, if there is
 * one.
 */
package com.library.zomato.ordering.menucart.views

class ViewModelSourceAction(
    private val fragment: BaseCartFragment,
    private val source: String
) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel()?.source = source
    }
}
