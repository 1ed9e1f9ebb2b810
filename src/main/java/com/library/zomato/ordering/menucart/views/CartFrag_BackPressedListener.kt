/*
 * Turns a one-argument callback into a back press on the fragment's host activity; the Boolean is
 * ignored.
 */
package com.library.zomato.ordering.menucart.views

internal class CartFrag_BackPressedListener(
    private val fragment: BaseCartFragment
) : kotlin.Function1<Boolean?, kotlin.Unit> {
    override fun invoke(shouldHideBackButtonOverride: Boolean?) {
        fragment.hostActivity?.onBackPressed()
    }
}
