/*
 * Turns the outcome of the awards-page call enqueued by fetchAwards into an error or success
 * Resource on the repository's awardsLiveData.
 */
package com.library.zomato.ordering.zomatoAwards.repo

import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

class AwardsCallback(val repo: ZomatoAwardsRepoImpl) : APICallback<ZomatoAwardsApiData>() {

    override fun onFailureImpl(call: Call<ZomatoAwardsApiData?>?, throwable: Throwable?) {
        repo.awardsLiveData.value = Resource.error(throwable?.localizedMessage)
    }

    override fun onResponseImpl(call: Call<ZomatoAwardsApiData?>?, response: Response<ZomatoAwardsApiData?>?) {
        // A response without a body is posted as an error with a null message.
        response?.body()?.let { repo.awardsLiveData.value = Resource.success(it) }
                ?: run { repo.awardsLiveData.value = Resource.error(null) }
    }

}
