/*
 * Drives a hand cricket match screen from server responses: it fetches batches of match states,
 * steps through them one at a time and publishes each to the UI through LiveData. initMatch loads
 * the first batch, and applyMatchDetails replaces the buffered states plus the postback params and
 * match id that later requests send back. advanceState walks the buffer, schedules itself on the
 * main Handler when a state has a refresh timeout, and requests the next batch when the buffer
 * runs out. A fetch requested while a user selection call is running waits for that response.
 * Failures retry through a shared retryCount before an error action is posted.
 */
package com.zomato.gamification.handcricket.gameplay

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zimageloader.ZImageLoader
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.paymentszomato.utils.AmountUtils

open class HCGamePlayRepo(
    val scope: CoroutineScope,
    val initModel: HCGamePlayInitModel,
    val fetcher: HCGamePlayFetcher
) {

    private val stateData = MutableLiveData <HCGamePlayMatchState> ()
    private val containerData = MutableLiveData <LeftRightContainer> ()
    private val alternateStateData = MutableLiveData <HCGamePlayMatchState> ()
    val errorActionData = MutableLiveData <ActionItemData> ()

    /**
     * States of the latest response; currentStateIndex points at the one shown, and advanceState
     * moves past the end to trigger the next fetch.
     */
    private val matchStates = ArrayList<HCGamePlayMatchState>()
    private var postbackParams: String? = null
    private var matchId: String? = null
    private var currentStateIndex = DEFAULT_INDEX
    private var postUserSelectionJob: Job? = null
    /**
     * Set when fetchNextMatchStates is called during an active selection job; that job's response
     * then advances instead of only storing states.
     */
    private var pendingFetch = false
    /**
     * Shared by init, fetch and selection retries; a call that is not a retry resets it to 0.
     */
    private var retryCount = 0

    /**
     * Timed auto-advances are posted here so they run on the main thread and can all be cancelled
     * at once.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object{
        const val DEFAULT_INDEX = 0
    }

    open fun initMatch(retryFlag : Boolean = false){
        resetRetryCount(retryFlag)

        val errorHandler = InitMatchErrorHandler(this)
        // Runs on IO; exceptions go to InitMatchErrorHandler, which follows the same retry path as
        // a non-success body.
        scope.launch(Dispatchers.IO + errorHandler) {
            val response = fetcher.service.initMatch(HCGamePlayFetcher.INIT_MATCH_URL)
            // Only a body whose status is "success" counts; a missing body or any other status
            // falls to the retry branch.
            response.body()?.takeIf { it.status == "success" }?.let {
                it.imagePrecacheURLs?.takeIf {
                    // Image precaching happens only when the remote config flag is true.
                    FirebaseRemoteConfig.getInstance().getBoolean("enable_image_precaching")
                }?.forEach {
                    ZImageLoader.precacheImage(it, 7, ImageView.ScaleType.FIT_CENTER, null)
                }

                // The right container of the first state, if there is one, is published before the
                // states are applied.
                containerData.postValue(it.states?.let { states -> CollectionUtils.getItemAt(DEFAULT_INDEX, states) }?.rightContainer)

                applyMatchDetails(it,true)
            } ?: run {
                // Retries until retryCount reaches 3, then posts the error action instead.
                if (retryCount != 3) {
                    initMatch(true)
                    retryCount += 1
                } else {
                    errorActionData.postValue(initModel.errorActionItem)
                }

                trackApiError("init_match",response.errorBody()?.string()?.toString())
            }
        }
    }

    /**
     * Synchronized because IO coroutines and main thread timers both touch matchStates and
     * currentStateIndex.
     */
    @Synchronized
    private fun applyMatchDetails (matchDetailsData : HCGamePlayMatchDetailsData, fetchMatchState: Boolean){
        matchStates.clear()
        matchDetailsData.states?.let {
            matchStates.addAll(it)
        }
        // Set to -1 so the next advanceState lands on index 0, the first new state.
        currentStateIndex = -1
        postbackParams = matchDetailsData.postbackParams
        matchId = matchDetailsData.matchId
        // When false the new states are only buffered and nothing is shown until some caller
        // advances.
        if(fetchMatchState){
            advanceState()
        }
        UiKitTracker.trackEvent(matchDetailsData, "page_success", null, null, null)
    }

    private fun resetRetryCount(retryFlag:Boolean){
        if(!retryFlag){
            retryCount = 0
        }
    }

    private fun trackApiError(apiName: String, errorMessage: String?) {
        // The tracked event holds the API name as var1 and the error body or message as var2, an
        // empty string when that is null.
        val params = hashMapOf("var1" to apiName, "var2" to (errorMessage ?: ""))
        UiKitTracker.trackEvent(initModel, "api_error", params, null, null)
    }

    /**
     * With a selection id the selection is re-posted, otherwise the next states are fetched again;
     * both pass retryFlag true so the count is kept.
     */
    private fun retryMatch(lastSelectedId: String? = null) {
        if(retryCount!=3) {
            lastSelectedId?.let {
                postUserSelection(it, true)
            } ?: kotlin.run {
                fetchNextMatchStates(true)
            }
            retryCount += 1
        }
        else{
            errorActionData.postValue(initModel.errorActionItem)
        }
    }

    @Synchronized
    open fun advanceState() {
        // Cancels any pending timed advance, so only one timer is ever queued.
        mainHandler.removeCallbacksAndMessages(null)
        currentStateIndex += 1

        // Past the last buffered state, e.g. index 3 with three states, a new batch is fetched
        // instead of showing anything.
        if (currentStateIndex >= matchStates.size) {
            fetchNextMatchStates()
        } else {
            val currentState = matchStates[currentStateIndex]
            if (isGamePaused) {
                // LiveData setValue must run on the main thread, so calls from IO coroutines use
                // postValue.
                if (Looper.myLooper() == Looper.getMainLooper()) pendingStateData.value = currentState else pendingStateData.postValue(currentState)
                return
            }
            getCurrentState().postValue(currentState)
            currentState.refreshTimeout?.let { e ->
                mainHandler.postDelayed({ advanceState() }, (e.toFloat() * 1000).toLong())
            }
        }
    }

    fun fetchNextMatchStates(retryFlag: Boolean = false) {
        resetRetryCount(retryFlag)
        // A user selection request is still running; its response decides whether to advance.
        if (postUserSelectionJob?.isActive == true) {
            pendingFetch = true
            return
        }
        val params = hashMapOf<String, String>()
        // The postback params and match id from the last response go with the request, so the
        // server can continue the same match.
        AmountUtils.addParam("postback_params", postbackParams, params)
        AmountUtils.addParam("game_id", matchId, params)

        val errorHandler = FetchNextMatchErrorHandler(this)
        scope.launch(Dispatchers.IO + errorHandler) {
            val response = fetcher.service.postUserSelection(HCGamePlayFetcher.NEXT_MATCH_URL, params)
            response.body()?.takeIf { it.status == "success" }?.let {
                applyMatchDetails(it,true)
            } ?: run {
                retryMatch()

                trackApiError("post_match",response.errorBody()?.string()?.toString())
            }
        }
    }

    open fun postUserSelection(id: String, retryFlag: Boolean = false) {
        // A new selection starts with no deferred fetch (a retry keeps it); only a
        // fetchNextMatchStates() call made while this job is active sets it again.
        if (!retryFlag) pendingFetch = false
        resetRetryCount(retryFlag)

        val errorHandler = PostUserSelectionErrorHandler(this,id)
        // The job is kept so fetchNextMatchStates can tell whether a selection is still running.
        postUserSelectionJob = scope.launch(Dispatchers.IO + errorHandler) {
            val params = hashMapOf<String, String>()
            AmountUtils.addParam("postback_params", postbackParams, params)
            AmountUtils.addParam("game_id", matchId, params)
            AmountUtils.addParam("user_selected_id", id, params)
            val response = fetcher.service.postUserSelection(HCGamePlayFetcher.NEXT_MATCH_URL, params)
            response.body()?.takeIf { it.status == "success" }?.let {
                // Advances only if a fetch was requested while this call ran; otherwise the states
                // wait, starting at index -1.
                applyMatchDetails(it, pendingFetch)
            } ?: run {
                retryMatch(id)

                trackApiError("post_match",response.errorBody()?.string()?.toString())
            }
        }
    }

    open fun getCurrentState() = stateData

    /** The state on screen: the current one. */
    fun getDisplayedState() = stateData

    // While the game is paused, a state to show waits in pendingState until it resumes.
    private var isGamePaused = false
    private val pendingStateData = MutableLiveData<HCGamePlayMatchState>()

    fun getPendingState() = pendingStateData

    /** Pauses or resumes the game; on resume a state that waited is shown. */
    fun setGamePaused(paused: Boolean) {
        isGamePaused = paused
        // Sets stateData directly with setValue, so resuming has to happen on the main thread.
        if (!paused && pendingStateData.value != null) {
            stateData.value = pendingStateData.value
            processPendingState()
        }
    }

    /** The waiting state is now shown: it is dropped, and its timeout, if any, schedules the next advance. */
    fun processPendingState() {
        // Does nothing when no state is waiting; clearing it first keeps a second resume from
        // showing it again.
        val state = pendingStateData.value ?: return
        pendingStateData.value = null
        state.refreshTimeout?.let { e ->
            mainHandler.postDelayed({ advanceState() }, (e.toFloat() * 1000).toLong())
        }
    }

    open fun getAlternateState() = alternateStateData

    /**
     * Removing the handler callbacks stops timed advances from firing after the page leaves.
     */
    open fun dismissPage() {
        UiKitTracker.trackEvent(initModel, "page_dismiss", null, null, null)
        mainHandler.removeCallbacksAndMessages(null)
    }

    open fun getContainerData()= containerData

    private class InitMatchErrorHandler(
        private val repo: HCGamePlayRepo
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A cancellation is not logged but still takes the retry path below.
            if (exception !is CancellationException) {
                CommonsLogger.logException(exception)
            }

            if (repo.retryCount != 3) {
                repo.initMatch(true)
                repo.retryCount += 1
            } else {
                repo.errorActionData.postValue(repo.initModel.errorActionItem)
            }
            repo.trackApiError("init_match", exception.message)
        }
    }

    private class PostUserSelectionErrorHandler(
        private val repo: HCGamePlayRepo,
        private val selectionId: String
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                CommonsLogger.logException(exception)
            }
            // Retries the same selection id that failed, so the user's pick is sent again.
            repo.retryMatch(selectionId)
            repo.trackApiError("post_match", exception.message)
        }
    }

    private class FetchNextMatchErrorHandler(
        private val repo: HCGamePlayRepo
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                CommonsLogger.logException(exception)
            }
            // Null makes retryMatch fetch the next states rather than re-post a selection.
            repo.retryMatch(null)

            repo.trackApiError("post_match", exception.message)
        }
    }
}
