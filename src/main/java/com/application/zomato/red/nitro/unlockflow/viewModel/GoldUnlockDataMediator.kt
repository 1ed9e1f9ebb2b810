/*
 * Sends one unlock request for a fixed flow id and entity string and reports it on unlockResult.
 * Each call to proceedWithUnlock enqueues its own request. It shows loading first, then success or
 * error from whichever Retrofit callback runs.
 */
package com.application.zomato.red.nitro.unlockflow.viewModel

import androidx.lifecycle.MutableLiveData
import com.application.zomato.red.nitro.unlockflow.data.GoldUnlockResponse
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Holds an unlock flow's id and entities, and asks the server to unlock once the progress ends. */
class GoldUnlockDataMediator(
    private val flowId: Int,
    private val entityList: String,
    private val api: GoldUnlockApi,
) {
    val unlockResult = MutableLiveData<Resource<GoldUnlockResponse>>()

    fun getGoldUnlockFlowId(): Int = flowId

    fun getEntityList(): String = entityList

    fun proceedWithUnlock() {
        // Set with value, so proceedWithUnlock must run on the main thread; observers see loading
        // before the request is sent.
        unlockResult.value = Resource.loading()
        api.unlock(flowId, entityList).enqueue(object : Callback<GoldUnlockResponse> {
            override fun onResponse(call: Call<GoldUnlockResponse>, response: Response<GoldUnlockResponse>) {
                val body = response.body()
                // Success needs both an HTTP 2xx and a body status of "success". A 200 whose
                // status is "failed" becomes an error carrying the body's message and the body
                // itself; Retrofit gives no body for a non-2xx response, so that error carries
                // null for both.
                unlockResult.postValue(
                    if (response.isSuccessful && body?.status == "success") Resource.success(body)
                    else Resource.error(body?.message, body)
                )
            }

            override fun onFailure(call: Call<GoldUnlockResponse>, t: Throwable) {
                // Network or parsing failure: the error holds only the throwable's message and no
                // body.
                unlockResult.postValue(Resource.error(t.message))
            }
        })
    }
}
