/*
 * fetchCoverPhotos sets loading at once, then the network callback posts either success with the
 * parsed response or an error into coverPhotosLiveData, which observers read as the load's
 * progress.
 */
package com.application.zomato.user.cover.repository

import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.cover.model.data.CoverPhotosResponse
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/** Fetches the cover photos the user can choose from into [coverPhotosLiveData]. */
class CoverPhotosRepository {

    val coverPhotosLiveData = MutableLiveData<Resource<CoverPhotosResponse>>()

    fun fetchCoverPhotos() {
        // Set directly, so this call must run on the main thread; the callbacks use postValue
        // instead, which can be called from any thread.
        coverPhotosLiveData.value = Resource.loading()
        ClickActionApiOnTapExecutionHelper.executeApiCall(TAG, ApiCallActionData(url = "user/cover_photos"),
            object : NetworkCallback<Any> {
                override fun onSuccess(response: Any) {
                    val gson = BaseGsonParser.getGson(TAG)
                    val data = try {
                        // A response that fails to parse gives an error with no message, whereas a
                        // failed call carries the throwable's message.
                        gson.fromJson(gson.toJsonTree(response), CoverPhotosResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    coverPhotosLiveData.postValue(if (data == null) Resource.error() else Resource.success(data))
                }

                override fun onFailure(t: Throwable?) {
                    coverPhotosLiveData.postValue(Resource.error(t?.message))
                }
            }, false)
    }

    companion object {
        const val TAG = "Zomato"
    }
}
