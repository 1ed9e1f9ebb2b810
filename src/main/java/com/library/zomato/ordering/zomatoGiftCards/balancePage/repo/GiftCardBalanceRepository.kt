/*
 * Fetches the balance page and claims a card, each through its own LiveData. Each call first sets
 * loading synchronously, then enqueues the request with the deeplink's params as the body.
 * ResultCallback posts the outcome back to the same LiveData, and callers observe it through the
 * getters.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zomatoGiftCards.balancePage.api.GiftCardBalanceApi
import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.GiftCardBalanceApiData
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseWrapper
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

/**
 * Loads the gift card balance page and claims a card. Each call posts loading, then success when
 * the server answers "success", else an error with the server's message.
 */
class GiftCardBalanceRepository(private val api: GiftCardBalanceApi) {

    private val snippetResponseLiveData = MutableLiveData<Resource<GiftCardBalanceApiData>>()
    private val claimResponseLiveData = MutableLiveData<Resource<GiftCardClaimResponseWrapper?>>()

    fun getSnippetResponseLiveData(): MutableLiveData<Resource<GiftCardBalanceApiData>> = snippetResponseLiveData

    fun getClaimResponseLiveData(): MutableLiveData<Resource<GiftCardClaimResponseWrapper?>> = claimResponseLiveData

    /** The deeplink's query params are the request's body. */
    fun fetchBalance(deeplinkQueryParams: HashMap<String, String>?) {
        // This is set with value, so it must run on the main thread; the callback later uses
        // postValue.
        snippetResponseLiveData.value = Resource.loading()
        // A null params map becomes an empty body. The map is copied into a new HashMap, so later
        // changes to the caller's map don't reach the request.
        api.getGiftCardBalance(NetworkConfigHolder.baseUrl(TAG) + "gw/gift-cards/balance", HashMap<String, Any>(deeplinkQueryParams.orEmpty()))
            .enqueue(ResultCallback(snippetResponseLiveData) { it.status })
    }

    /** The card number and pin come in the deeplink's query params. */
    fun claimGiftCard(deeplinkQueryParams: HashMap<String, String>?) {
        claimResponseLiveData.value = Resource.loading()
        api.claimGiftCard(NetworkConfigHolder.baseUrl(TAG) + "gw/gift-cards/claim", HashMap<String, Any>(deeplinkQueryParams.orEmpty()))
            .enqueue(ResultCallback(claimResponseLiveData) { it?.status })
    }

    /**
     * Success needs three things: an HTTP success, a body, and the status "success". For example,
     * a 200 reply with status "failed" posts an error that carries the body's message and the body
     * itself.
     */
    private class ResultCallback<T>(
        private val target: MutableLiveData<Resource<T>>,
        private val status: (T) -> String?,
    ) : APICallback<T>() {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            target.postValue(
                if (response.isSuccessful && body != null && status(body) == "success") Resource.success(body)
                else Resource.error(messageOf(body), body)
            )
        }

        /**
         * A call that gets no response posts an error with the throwable's message and no data.
         */
        override fun onFailure(call: Call<T>, t: Throwable) {
            target.postValue(Resource.error(t.message))
        }

        /**
         * Only the two reply types named here give a message. Any other body, or no body, gives
         * null.
         */
        private fun messageOf(body: T?): String? = when (body) {
            is GiftCardBalanceApiData -> body.message
            is GiftCardClaimResponseWrapper -> body.message
            else -> null
        }
    }

    companion object {
        const val TAG = "Zomato"
    }
}
