/*
 * Declares two Retrofit POST calls on caller-given URLs, one returning gift card balance data and
 * one returning a claim response.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.api

import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.GiftCardBalanceApiData
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseWrapper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.HashMap

interface GiftCardBalanceApi {

    @POST
    fun getGiftCardBalance(
            @Url postUrl: String,
            @Body postBody: HashMap<String, Any>
    ): Call<GiftCardBalanceApiData>

    @POST
    fun claimGiftCard(
            @Url postUrl: String,
            @Body postBody: HashMap<String,Any>
    ): Call<GiftCardClaimResponseWrapper>

}
