/*
 * Implements the gift cart repository by forwarding each call to GiftCartApiService together with
 * a full endpoint URL. The three URLs are built once, in the companion's init block, from a shared
 * base URL, and each method passes its request through unchanged with one of them.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api.GiftCartApiService
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCartApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatus
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderResponseData
import com.zomato.commons.network.NetworkConfigHolder

import kotlin.reflect.q

class GiftCartRepositoryImpl(private val service: GiftCartApiService) : GiftCartRepository {
    companion object {
        private val CART_URL: String
        private val PLACE_ORDER_URL: String
        private val PAYMENT_STATUS_URL: String

        /**
         * Runs once, on first use of the companion; if the check throws, the URLs are never
         * assigned and the class cannot be used.
         */
        init {
            // Fails fast when the lateinit communicator has not been set
            if (q.g == null) {
                throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
            }
            val baseUrl: String = NetworkConfigHolder.baseUrl("Zomato")
            // Paths are appended with no separator, so the base URL must already end with one: a
            // base of "b/" gives "b/gw/gift-cards/order/cart".
            CART_URL = baseUrl + "gw/gift-cards/order/cart"
            PLACE_ORDER_URL = baseUrl + "gw/gift-cards/order/place"
            PAYMENT_STATUS_URL = baseUrl + "gw/gift-cards/order/payment-status"
        }
    }

    /**
     * A null request is passed straight through to the service.
     */
    override suspend fun fetchCart(data: GiftCartRequestData?): GiftCardCartApiData? {
        return service.getCart(CART_URL, data)
    }

    override suspend fun placeOrder(data: GiftPlaceOrderRequestData?): GiftPlaceOrderResponseData? {
        return service.placeOrder(PLACE_ORDER_URL, data)
    }

    override suspend fun fetchPaymentStatus(data: GiftCartPaymentStatusRequest): GiftCartPaymentStatus? {
        return service.getPaymentStatus(PAYMENT_STATUS_URL, data)
    }
}
