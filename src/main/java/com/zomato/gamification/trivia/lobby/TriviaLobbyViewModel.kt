package com.zomato.gamification.trivia.lobby

import androidx.camera.view.ResourceMappingFunction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieCompositionFactory
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.VideoConfig
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The trivia lobby page's state: fetches the lobby with the current post body. */
class TriviaLobbyViewModel(
    private val service: Service = RetrofitHelper.createService(Service::class.java, null),
) : ViewModel() {

    interface Service {
        @FormUrlEncoded
        @POST
        suspend fun fetchLobby(@Url url: String, @Field("postback_params") postBody: String?): Response<TriviaLobbyResponseModel>
    }

    /** The body a refresh hands on; each fetch sends it. */
    var postBody: String? = null

    /** The server time that the last status call reported. */
    var serverTimestamp: Long? = null

    /** Extra values sent with the lobby's tracking events. */
    var trackingExtras: Map<String, Any?>? = null

    /** Turns the lobby's result snippets into list items. */
    val curator = SearchResultCurator

    /** What the lobby shows after the result, how often it polls, and its count-down animation. */
    var postResultConfig: TriviaLobbyResponseModel.PreResultConfig? = null
    var pollingData: GenericListingResponse.PollingData? = null
    var countDownAnimation: AnimationData? = null

    /** The event timeline's game as the last answer set it: its timeline, toolbar, completion action, id, result, duration and video. */
    var eventTimeLine: Any? = null
    var toolbarData: TriviaToolbarData? = null
    var completionAction: ActionItemData? = null
    var gameID: String? = null
    var resultConfig: TriviaLobbyEventTimelineResponse.ResultConfig? = null
    var eventDuration: Long? = null
    var videoConfig: VideoConfig? = null

    /** True while a fetch runs. */
    val loading = MutableLiveData<Boolean>()

    /** The last lobby page that the server sent, or its failure. */
    val lobbyData = MutableLiveData<Resource<TriviaLobbyResponseModel>>()

    /** The lobby's rows: its result snippets, curated as the mapping of kind 4 does (which keeps its post-result config, polling and animations). */
    val rvItems: LiveData<List<UniversalRvData>?> = Transformations.map(lobbyData) {
        @Suppress("UNCHECKED_CAST")
        ResourceMappingFunction(this, 4).apply(it) as List<UniversalRvData>?
    }

    fun fetchData() {
        loading.value = true
        viewModelScope.launch {
            try {
                val response = service.fetchLobby(LOBBY_URL, postBody)
                lobbyData.value = response.body()?.takeIf { response.isSuccessful }?.let { Resource.success(it) } ?: Resource.error(response.message())
            } catch (e: Exception) {
                lobbyData.value = Resource.error(e.message)
            } finally {
                loading.value = false
            }
        }
    }

    companion object {
        const val LOBBY_URL = "gamification/trivia/lobby"

        /** Fetches the animation at [url] into Lottie's cache, so that it shows at once later; nothing without a url. */
        @JvmStatic
        fun preloadAnimation(url: String?) {
            val context = ResourceUtils.context ?: return
            if (!url.isNullOrEmpty()) LottieCompositionFactory.fromUrl(context, url)
        }
    }
}
