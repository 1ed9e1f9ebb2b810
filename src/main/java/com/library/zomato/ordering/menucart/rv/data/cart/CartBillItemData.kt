package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A line of the cart's bill: what it is for and what it costs, as shown under the dishes. */
class CartBillItemData(var title: String? = null, var value: String? = null) : UniversalRvData {
    /** The lines shown under this one while its dropdown is open. */
    var dropdownSnippetList: List<CartBillItemData>? = null
    var dropdownData: DropdownData? = null

    /** Whether the line is hidden (a dropdown line of a closed dropdown). */
    var isHidden: Boolean = false

    /** Whether the line's dropdown is open. */
    class DropdownData(var isExpanded: Boolean? = null) : java.io.Serializable
}
