/*
 * Retrofit interface for the gift card purchase: it builds a cart, places the cart's order, checks
 * that order's payment and loads the landing page. Each call is a suspend POST, so it must run
 * inside a coroutine, and each returns a nullable object mapped from the response body.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCartApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatus
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderResponseData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardLandingPageViewModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The gift card order endpoints; the repository hands each its full URL. */
interface GiftCartApiService {
    /**
     * The cartId in the answer is the same kind of id that GiftPlaceOrderRequestData's cart_id
     * field sends when the order is placed.
     */
    @POST
    suspend fun getCart(@Url url: String, @Body data: GiftCartRequestData?): GiftCardCartApiData?

    @POST
    suspend fun placeOrder(@Url url: String, @Body data: GiftPlaceOrderRequestData?): GiftPlaceOrderResponseData?

    @POST
    suspend fun getPaymentStatus(@Url url: String, @Body data: GiftCartPaymentStatusRequest): GiftCartPaymentStatus?

    @POST
    suspend fun getLandingPage(@Url url: String): GiftCardLandingPageViewModel.LandingPageData?
}
