package com.application.zomato.tabbed.home

import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.RedData
import com.application.zomato.tabbed.data.TabTagData
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.google.gson.JsonObject
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Holds the home response and the tab tags as resources, and fetches them from [HomeService].
 * Results are posted, so fetches may run on any thread.
 */
class HomeRepo(private val serviceProvider: () -> HomeService) {

    constructor(service: HomeService) : this({ service })

    private val service: HomeService get() = serviceProvider()

    val homeLiveData = MutableLiveData<Resource<HomeData>>()
    val tabTagLiveData = MutableLiveData<Resource<TabTagData>>()

    /** The "x-pas-token" sent with the home and tab-tag calls. */
    var tagAckToken: String = ""

    /** Polls a placed order's payment status; the poll's callback stops it once the status is final. */
    var orderStatusPoller: LifecycleAwarePoller? = null

    private var homeJob: Job? = null

    fun updateResource(resource: Resource<HomeData>) {
        homeLiveData.postValue(resource)
    }

    /** Fetches the home of a city (the page key, when set, goes along as a query parameter). */
    fun fetchData(pageKey: String?, locationId: Int?, scope: CoroutineScope) {
        updateResource(Resource.loading())
        homeJob?.cancel()
        homeJob = scope.launch(Dispatchers.IO) {
            val result = try {
                val query = if (pageKey != null) mapOf("page_key" to pageKey) else emptyMap()
                toResource(service.fetchHomeForCity(CITY_HOME_URL, locationId, query, JsonObject(), tagAckToken))
            } catch (e: Exception) {
                Resource.error(e.message ?: "")
            }
            ensureActive()
            updateResource(result)
        }
    }

    /** Posts the tags; a failure reaches [tabTagLiveData] through [HomeCoroutineExceptionHandler]. */
    fun fetchTabTags(tags: JsonObject, scope: CoroutineScope) {
        tabTagLiveData.postValue(Resource.loading())
        scope.launch(Dispatchers.IO + HomeCoroutineExceptionHandler(CoroutineExceptionHandler, this)) {
            tabTagLiveData.postValue(bodyResource(service.fetchTabTags(TAB_TAGS_URL, tagAckToken, tags)))
        }
    }

    /** The side drawer's data as last fetched; only finished fetches are posted (an error carries no data). */
    val drawerLiveData = MutableLiveData<Resource<DynamicDrawerData>>()

    private var drawerJob: Job? = null

    /** A new fetch cancels the one before it, so an older answer never overwrites a newer one. */
    fun fetchDrawerData(scope: CoroutineScope) {
        drawerJob?.cancel()
        drawerJob = scope.launch(Dispatchers.IO) {
            val result = try {
                bodyResource(service.fetchDrawerData(DRAWER_URL))
            } catch (e: Exception) {
                Resource.error(e.message ?: "")
            }
            withContext(Dispatchers.Main) { drawerLiveData.value = result }
        }
    }

    companion object {
        const val DRAWER_URL = "gw/user/sidebar"
        const val HOME_URL = "gw/home"
        const val FEED_URL = "gw/home/feed"
        const val STORIES_URL = "gw/stories"
        const val CITY_HOME_URL = "gw/home/city"
        const val TAB_TAGS_URL = "gw/home/tab-tags"

        /**
         * Success carries the home data; an error carries the data the server sent with it (the
         * texts of a location it doesn't serve), if any.
         */
        /** The user's membership as the home last loaded gave it. */
        @JvmStatic
        fun getRedData(homeData: HomeData?): RedData? = homeData?.redData

        @JvmStatic
        /** A successful answer's body, or an error with the answer's message. */
        fun <T> bodyResource(response: Response<T>): Resource<T> {
            val body = response.body()
            return if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(response.message())
        }

        fun toResource(response: Response<HomeData>): Resource<HomeData> {
            val body = response.body()
            if (response.isSuccessful && body != null) return Resource.success(body)
            val errorData = BaseGsonParser.fromJson(response.errorBody()?.string(), HomeData::class.java, "Zomato")
            return Resource.error(response.message(), errorData)
        }
    }
}
