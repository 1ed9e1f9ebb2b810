package com.library.zomato.ordering.leaderboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * The leaderboard's page: loaded from an endpoint with its post params; [pageLiveData] holds the
 * load's state and the server's answer. [requestType] tells why the page is being loaded.
 */
class LeaderBoardViewModel : ViewModel() {

    val pageLiveData = MutableLiveData<Resource<Any>>()

    var requestType: RequestType = RequestType.INITIAL
        private set

    /** The endpoint and params of the last load, which a reload repeats. */
    var endpoint: String? = null
        private set
    var postParams: String? = null
        private set

    fun setRequestType(type: RequestType) {
        requestType = type
    }

    /** Loads the page afresh from [url] with [postParams]. */
    fun requestFromStartWithEndpoint(url: String, postParams: String?) {
        endpoint = url
        this.postParams = postParams
        pageLiveData.value = Resource.loading()
        ClickActionApiOnTapExecutionHelper.executeApiCall(null, ApiCallActionData(url = url, postParams = postParams),
            object : NetworkCallback<Any> {
                override fun onSuccess(response: Any) {
                    pageLiveData.postValue(Resource.success(response))
                }

                override fun onFailure(t: Throwable?) {
                    pageLiveData.postValue(Resource.error(t?.message))
                }
            }, false)
    }
}
