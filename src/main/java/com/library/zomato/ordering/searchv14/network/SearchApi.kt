/*
 * Declares the Retrofit endpoints used by search and the absolute URLs they are called with. Every
 * method takes its address through @Url, so callers pass one of the companion URLs or a URL they
 * built, and that value replaces the service's base URL for the request. Five methods send a map
 * as the request body and return a Call that the caller must enqueue or execute. searchSuspend
 * posts only headers and suspends until the Response arrives, and searchGet sends headers with a
 * GET.
 */
package com.library.zomato.ordering.searchv14.network

import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchCatalogResponse
import com.zomato.android.zcommons.search.data.AutoCompleteAPIResponse
import com.zomato.android.zcommons.utils.BaseApiService
import com.zomato.commons.network.RequestFlag
import com.zomato.commons.network.RequestTag

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface SearchApi : BaseApiService {

    companion object {
        @JvmField val awardsPageDetailsUrl = "/gw/gamification/awards/page-details"
        @JvmField val suggestionsUrl = CommonsKitHelper.getBaseUrl() + "/gateway/search/" + "v1/get_suggestions"
        @JvmField val autocompleteUrl =
            CommonsKitHelper.getBaseUrl() + "/gateway/search/" + "v1/get_autocomplete"
        @JvmField val blankStateUrl =
            CommonsKitHelper.getBaseUrl() + "/gateway/search/" + "v1/get_blank_state"
        @JvmField val searchResultsUrl =
            CommonsKitHelper.getBaseUrl() + "/gateway/search/" + "v1/get_search_results"
        @JvmField val searchResultsV2Url =
            CommonsKitHelper.getBaseUrl() + "/gateway/search/" + "v1/get_search_results_v2"
        @JvmField val tiffinsUrl = CommonsKitHelper.getBaseUrl() + "/gateway/search/" + "v1/get_tiffins"
        @JvmField val healthyDishesUrl =
            CommonsKitHelper.getBaseUrl() + "/gateway/search/" + "v1/get_healthy_dishes"
        @JvmField val healthyDishesV2Url =
            CommonsKitHelper.getBaseUrl() + "/gateway/search/" + "v1/get_healthy_dishes_v2"
        @JvmField val itemsUrl =
            CommonsKitHelper.getBaseUrl() + "/gateway/search/" + "v1/get_items"
        @JvmField val itemsV2Url =
            CommonsKitHelper.getBaseUrl() + "/gateway/search/" + "v1/get_items_v2"
        @JvmField val badgesPageDetailsUrl = CommonsKitHelper.getBaseUrl() + "gw/gamification/badges/page-details"
        @JvmField val goOutEventsSearchUrl = CommonsKitHelper.getBaseUrl() + "gw/goout/events/search"
        @JvmField val moneyTabUrl = CommonsKitHelper.getBaseUrl() + "/gw/payments/zomato_money_tab"
        @JvmField val cataloguesUrl = CommonsKitHelper.getBaseUrl() + "/gateway/search/" + "v1/get_catalogues"
    }

    /**
     * Has no body: its parameters travel only as headers from the given map. The Response itself
     * is returned, so the caller must check the status and a body that may be null.
     */
    @POST
    suspend fun searchSuspend(
        @Url url: String,
        @HeaderMap params: Map<String, String>?
    ): Response<SearchAPIResponse>

    /**
     * When device-specs is null, Retrofit leaves that header out, while is-ar-capable is always
     * sent as a string.
     */
    @RequestTag
    @RequestFlag
    @POST
    fun searchWithSpecs(
        @Url url: String,
        @Body params: HashMap<String, Any>,
        @Header("is-ar-capable") isArCapable: String,
        @Header("device-specs") deviceSpecs: String?
    ): Call<SearchAPIResponse>

    @POST
    fun getBlankState(@Url url: String, @Body params: HashMap<String, Any?>): Call<SearchBlankStateAPIResponse>

    @POST
    fun getCatalog(@Url url: String, @Body params: HashMap<String, Any?>): Call<SearchCatalogResponse>

    @POST
    fun getAutoSuggest(
        @Url url: String,
        @Body params: HashMap<String, Any?>
    ): Call<AutoSuggestAPIResponse>

    @POST
    fun getAutoComplete(
        @Url url: String,
        @Body params: HashMap<String, Any?>
    ): Call<AutoCompleteAPIResponse>

    /**
     * Sends the same headers as searchWithSpecs but as a GET with no body, so any query must
     * already be encoded in url.
     */
    @RequestTag
    @RequestFlag
    @GET
    fun searchGet(
        @Url url: String,
        @Header("is-ar-capable") isArCapable: String,
        @Header("device-specs") deviceSpecs: String?
    ): Call<SearchAPIResponse>

}
