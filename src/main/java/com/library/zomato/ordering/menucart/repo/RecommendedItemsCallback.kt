/*
 * Stores the recommended items returned by the API on the menu repository and ignores failures.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.zomato.commons.network.retrofit.APICallback

import retrofit2.Call
import retrofit2.Response

class RecommendedItemsCallback(val repo: MenuRepoImpl)
    :APICallback<RecommendedItemsResponse>() {

    override fun onResponseImpl(
        call: Call<RecommendedItemsResponse?>?,
        response: Response<RecommendedItemsResponse?>?
    ) {
        // A null response or a missing body sets the stored value to null.
        repo.recommendedItemsResponse = response?.body()
    }

    /**
     * On failure, the last stored response is kept.
     */
    override fun onFailureImpl(call: Call<RecommendedItemsResponse?>?, t: Throwable?) {

    }
}
