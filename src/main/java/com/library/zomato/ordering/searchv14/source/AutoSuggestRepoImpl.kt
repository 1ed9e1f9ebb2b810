/*
 * Sends the search screen's auto-suggest, autocomplete, blank-state and catalogue requests and
 * hands each result to a caller-supplied callback. buildParams assembles the shared body of
 * keyword, location and optional flow values. Each fetch method then adds its own fields, lets
 * BaseAPIData replace the URL path and add post_params, and enqueues the call. Auto-suggest,
 * autocomplete and catalogue keep their latest Call in a field and cancel it before starting
 * another, so a newer request of a kind replaces the older one. The last blank-state body received
 * is cached for getBlankState.
 */
package com.library.zomato.ordering.searchv14.source

import com.clevertap.android.sdk.network.c_2
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchCatalogResponse
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModelCallback
import com.library.zomato.ordering.utils.AppContextUtils
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.search.data.AutoCompleteAPIResponse
import com.zomato.android.zcommons.search.data.BaseAPIData
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.library.locations.FlowSpecificLocationManager

import retrofit2.Call
import retrofit2.Response

class AutoSuggestRepoImpl : AutoSuggestRepo {

    companion object {
        @JvmStatic
        fun buildParams(
            keyword: String,
            fulfillmentType: String?,
            filterParams: Map<String, Any?>?
        ): HashMap<String, Any?> {
            val params = HashMap<String, Any?>()

            // fulfillmentType selects the flow-specific location params. When they are null,
            // neither flow_identifier nor fulfillment_type is put into the map, and getLocation is
            // called with null.
            val specificLocation = FlowSpecificLocationManager.getLocationFlowParams(fulfillmentType)

            specificLocation?.let {

                it.getFlowIdentifier()?.let{
                    params["flow_identifier"] = it
                }

                it.getFulfillmentType()?.let {
                    params["fulfillment_type"] = it
                }
            }

            // The keyword goes out under two keys, so for "pizza" the body carries keyword =
            // "pizza" and search_key = "pizza".
            params["keyword"] = keyword
            params["search_key"] = keyword
            params["location"] = FlowSpecificLocationManager.getLocation(specificLocation)

            c_2.e(params, filterParams)

            return params
        }
    }

    private val api: SearchApi = CommonsKitHelper.getService(SearchApi::class.java)

    /**
     * These three fields hold the most recent call of each kind only so that the next fetch or
     * cancel can cancel it.
     */
    private var autoSuggestCall: Call<AutoSuggestAPIResponse>? = null
    private var autoCompleteCall: Call<AutoCompleteAPIResponse>? = null
    private var catalogCall: Call<SearchCatalogResponse>? = null

    /**
     * Last successful blank state response
     */
    private var blankStateResponse: SearchBlankStateAPIResponse? = null

    override fun cancelAutoSuggest() {
        autoSuggestCall?.cancel()
    }

    override fun cancelCatalog() {
        catalogCall?.cancel()
    }

    override fun cancelAutoComplete() {
        autoCompleteCall?.cancel()
    }

    /**
     * Calls get_autocomplete and passes the result to [callback]
     */
    override fun fetchAutoComplete(
        keyword: String,
        filterParams: Map<String, Any?>?,
        callback: SearchViewModelCallback?,
        baseAPIData: BaseAPIData?
    ) {
        // The previous call is cancelled before the empty check, so an empty keyword still cancels
        // a pending request while sending nothing new.
        cancelAutoComplete()

        val param = if (keyword.isEmpty()) return else keyword

        // flow_type is read from the parsed post body. A missing or non-string value gives null,
        // which buildParams receives as the fulfillment type.
        val postParams = ZUtilKT.parsePostBody(baseAPIData?.getPostBody())
        val flowType = postParams["flow_type"] as? String

        val params = buildParams(param, flowType, filterParams)
        var url = SearchApi.autocompleteUrl

        if (baseAPIData != null) {
            // A non-empty BaseAPIData URL is treated as a path and appended to the base URL in
            // place of autocompleteUrl; a null or empty one keeps the default.
            if (!baseAPIData.getUrl().isNullOrEmpty()) {
                url =
                    CommonsKitHelper.getBaseUrl() + (baseAPIData.getUrl() ?: "")
            }

            baseAPIData.getParams()?.let {
                params["post_params"] = it
            }
        }

        autoCompleteCall = api.getAutoComplete(
            url,
            params
        )
        autoCompleteCall?.enqueue(AutoCompleteCallback(callback))
    }

    override fun fetchBlankState(filterParams: Map<String, Any?>?, callback: NetworkCallback<in SearchBlankStateAPIResponse>?, baseAPIData: BaseAPIData?) {
        // This fetch does not use buildParams and cancels no earlier call, so it sends no keyword,
        // and overlapping blank-state requests each reach their own callback.
        val params = HashMap<String, Any?>()

        val postParams = ZUtilKT.parsePostBody(baseAPIData?.getPostBody())
        val flowType = postParams["flow_type"] as? String

        val specificLocation = FlowSpecificLocationManager.getLocationFlowParams(flowType)

        specificLocation?.let {

            it.getFlowIdentifier()?.let{
                params["flow_identifier"] = it
            }

            it.getFulfillmentType()?.let {
                params["fulfillment_type"] = it
            }
        }

        params["location"] = FlowSpecificLocationManager.getLocation(specificLocation)
        params["app_contextual_params"] = AppContextUtils.getAppContextualParams()

        c_2.e(params, filterParams)

        var url = SearchApi.blankStateUrl

        if (baseAPIData != null) {
            if (!baseAPIData.getUrl().isNullOrEmpty()) {
                url =
                    CommonsKitHelper.getBaseUrl() + (baseAPIData.getUrl() ?: "")
            }

            baseAPIData.getParams()?.let {
                params["post_params"] = it
            }

            // The post body is turned into parameters and applied after filterParams and
            // post_params, but only when a post body is present.
            val postBody = baseAPIData.getPostBody()
            if(null != postBody) {
                c_2.e(params, BaseSearchResultsRepoImpl.getPostBodyParams(postBody))
            }
        }

        api.getBlankState(url, params).enqueue(object :
            APICallback<SearchBlankStateAPIResponse>() {

            override fun onResponseImpl(
                call: Call<SearchBlankStateAPIResponse>?,
                response: Response<SearchBlankStateAPIResponse>?
            ) {

                response?.body()?.let {
                    // The body is cached before the callback runs, so getBlankState already
                    // returns it inside onSuccess. It is never cleared, so a later failure leaves
                    // the previous body in place.
                    blankStateResponse = it
                    callback?.onSuccess(it)
                }

                // A null response or a response without a body is routed to onFailureImpl with a
                // bare Throwable, so the callback sees it as a failure.
                if (null == response?.body()) {
                    onFailureImpl(call, Throwable())
                }
            }

            override fun onFailureImpl(call: Call<SearchBlankStateAPIResponse>?, t: Throwable?) {
                callback?.onFailure(t)
            }
        })
    }

    override fun fetchAutoSuggest(
        keyword: String,
        boostAcEntity: Boolean?,
        filterParams: Map<String, Any?>?,
        callback: NetworkCallback<in AutoSuggestAPIResponse>?,
        baseAPIData: BaseAPIData?
    ) {
        cancelAutoSuggest()

        val param = if (keyword.isEmpty()) return else keyword

        val postParams = ZUtilKT.parsePostBody(baseAPIData?.getPostBody())
        val flowType = postParams["flow_type"] as? String

        val params = buildParams(param, flowType, filterParams)
        // The key is always put into the map, holding null when boostAcEntity is not given.
        params["boost_ac_entity"] = boostAcEntity
        params["app_contextual_params"] = AppContextUtils.getAppContextualParams()

        var url =
            SearchApi.suggestionsUrl

        if (baseAPIData != null) {
            if (!baseAPIData.getUrl().isNullOrEmpty()) {
                url =
                    CommonsKitHelper.getBaseUrl() + (baseAPIData.getUrl() ?: "")
            }

            baseAPIData.getParams()?.let {
                params["post_params"] = it
            }
        }

        autoSuggestCall = api.getAutoSuggest(
            url,
            params
        )

        autoSuggestCall?.enqueue(AutoSuggestCallback(keyword, callback))
    }

    /**
     * Returns the body cached by the last fetchBlankState that received one, or null before any
     * has.
     */
    override fun getBlankState(): SearchBlankStateAPIResponse? {
        return blankStateResponse
    }

    override fun fetchCatalog(
        keyword: String?,
        params: HashMap<String, Any?>?,
        callback: AutoSuggestViewModel.Callback?
    ) {
        cancelCatalog()
        // A null keyword becomes an empty string and null is passed as the fulfillment type.
        // Unlike the other keyword fetches, an empty keyword is still sent, and the URL is always
        // cataloguesUrl.
        val data = buildParams(keyword ?: "", null, params)
        data["app_contextual_params"] = AppContextUtils.getAppContextualParams()
        catalogCall = api.getCatalog(SearchApi.cataloguesUrl, data)
        catalogCall?.enqueue(SearchCatalogCallback(callback))
    }

    /**
     * Writes the keyword it was created with into each successful body before passing it on, so
     * the body carries the query it answers.
     */
    class AutoSuggestCallback(
        val query: String,
        val callback: NetworkCallback<in AutoSuggestAPIResponse>?
    ) : APICallback<AutoSuggestAPIResponse>() {

        override fun onResponseImpl(
            call: Call<AutoSuggestAPIResponse>?,
            response: Response<AutoSuggestAPIResponse>?
        ) {
            response?.body()?.let {
                it.query = query
                callback?.onSuccess(it)
            }

            if (null == response?.body()) {
                onFailureImpl(call, Throwable())
            }
        }

        override fun onFailureImpl(call: Call<AutoSuggestAPIResponse>?, t: Throwable?) {
            // A cancelled call is not reported as a failure
            if (null != call && call.isCanceled) {
                return
            }

            // Any other failure reaches the callback with a null throwable, so the original error
            // is not passed on. A missing body from onResponseImpl also takes this path.
            callback?.onFailure(null)
        }
    }
}
