/*
 * Loads the ZFE dashboard page and publishes its state. fetchData sets LOADING, then sends the
 * request through ClickActionApiOnTapExecutionHelper with any refresh postback params as the body.
 * On an answer it converts the untyped response into PageData with the tag's Gson. The companion's
 * toItems turns a page's results into list items.
 */
package com.application.zomato.zfe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderViewModel
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The ZFE dashboard's page, loaded from [url] on the tag's server; a refresh sends its postback
 * params as the post body. [dashboardLiveData] holds the load's state and page.
 */
class ZFEDashboardViewModel(private val commonsKitTag: String, private val url: String?) : ViewModel() {

    /** A dashboard page: its snippets. */
    class PageData(
        @Expose @SerializedName("results") var results: List<SnippetResponseData>? = null,
    ) : Serializable

    /**
     * Holds the latest load state. It is set directly before the request and posted from the
     * callbacks.
     */
    val dashboardLiveData = MutableLiveData<Resource<PageData>>()
    /**
     * Recorded on every fetch.
     */
    var lastRequestType: RequestType? = null

    fun loadData(requestType: RequestType, refreshData: GenericRefreshData?) = fetchData(requestType, refreshData)

    fun fetchData(requestType: RequestType, refreshData: GenericRefreshData?) {
        lastRequestType = requestType
        // Setting value directly requires the main thread, so fetchData must be called there.
        dashboardLiveData.value = Resource.loading()
        // With no url the state goes straight from LOADING to an error with no message.
        if (url == null) {
            dashboardLiveData.value = Resource.error()
            return
        }
        ClickActionApiOnTapExecutionHelper.executeApiCall(commonsKitTag,
            ApiCallActionData(url = url, postBody = refreshData?.postbackParams), object : NetworkCallback<Any> {
                override fun onSuccess(response: Any) {
                    val gson = BaseGsonParser.getGson(commonsKitTag)
                    val page = try {
                        // Round-trips the response through a JSON tree into PageData, so fields
                        // that do not match stay null.
                        gson.fromJson(gson.toJsonTree(response), PageData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    // postValue is used because the callback may run off the main thread.
                    dashboardLiveData.postValue(if (page == null) Resource.error() else Resource.success(page))
                }

                override fun onFailure(t: Throwable?) {
                    // A null throwable gives an error with a null message.
                    dashboardLiveData.postValue(Resource.error(t?.message))
                }
            }, false)
    }

    companion object {
        /**
         * A null page passes null results through.
         */
        fun toItems(page: PageData?) = HomeListGenericHeaderViewModel.toItems(page?.results)
    }
}
