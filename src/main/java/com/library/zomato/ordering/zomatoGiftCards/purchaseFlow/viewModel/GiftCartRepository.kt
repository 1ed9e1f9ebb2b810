/*
 * Network boundary of the gift cart flow: three suspend calls fetch the cart, place an order and
 * fetch payment status, each returning nullable response data.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCartApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatus
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderResponseData

interface GiftCartRepository {
    /**
     * Request data may be null here and in placeOrder, but fetching payment status needs a
     * non-null request.
     */
    suspend fun fetchCart(data: GiftCartRequestData?): GiftCardCartApiData?
    suspend fun placeOrder(data: GiftPlaceOrderRequestData?): GiftPlaceOrderResponseData?
    suspend fun fetchPaymentStatus(data: GiftCartPaymentStatusRequest): GiftCartPaymentStatus?
}
