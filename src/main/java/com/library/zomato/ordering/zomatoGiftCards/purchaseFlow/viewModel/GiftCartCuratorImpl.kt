package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCartApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Builds the gift cart page's rows from the server's cart: the card bought and the total to pay. */
class GiftCartCuratorImpl {

    /** One bill row: what it is and its amount as shown. */
    data class GiftCartBillItem(val title: String, val amount: String) : UniversalRvData

    fun curateCart(cart: GiftCardCartApiData?, request: GiftCartRequestData?, currency: String): ArrayList<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        val total = cart?.totalAmount ?: return rows
        rows.add(GiftCartBillItem("Gift card ${request?.cardId.orEmpty()}".trim(), format(currency, request?.amount ?: total)))
        request?.message?.takeIf { it.isNotEmpty() }?.let { rows.add(GiftCartBillItem("Message: $it", "")) }
        rows.add(GiftCartBillItem("Total", format(currency, total)))
        return rows
    }

    fun format(currency: String, amount: Double): String = currency + String.format(java.util.Locale.US, "%.2f", amount)
}
