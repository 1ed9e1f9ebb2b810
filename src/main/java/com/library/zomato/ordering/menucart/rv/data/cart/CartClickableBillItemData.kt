package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A line of the cart's bill that opens a pop-up (its [popupData]) when tapped; [billItemType] says which line. */
class CartClickableBillItemData(
    private val title: String? = null,
    val value: String? = null,
    private val popupData: CartBillItemPopupData? = null,
    private val billItemType: String? = null,
) : UniversalRvData {
    fun getTitle(): String? = title
    fun getPopupData(): CartBillItemPopupData? = popupData
    fun getBillItemType(): String? = billItemType
}
