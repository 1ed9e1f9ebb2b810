/*
 * Opens the open-cart action bottom sheet on the fragment with the given data, which must be
 * non-null or !! throws.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.action.OpenCartActionBottomSheetData

internal class CartFrag_OpenCartActionListener(private val fragment: BaseCartFragment) : (OpenCartActionBottomSheetData?) -> Unit {
    override fun invoke(p: OpenCartActionBottomSheetData?) {
        fragment.showOpenCartActionBottomSheet(p!!)
    }
}
