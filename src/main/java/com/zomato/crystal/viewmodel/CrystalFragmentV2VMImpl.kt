package com.zomato.crystal.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.play.core.appupdate.d_2
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.commons.common.CommonsResult
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.repository.CrystalResponseListener
import com.zomato.crystal.util.PollDataTrackingDTO
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction

/**
 * The order-tracking page's view model: loads the order's page, then polls it again after the
 * interval each answer gives (in seconds) for as long as the answer asks for polling.
 */
class CrystalFragmentV2VMImpl(
    private val repository: CrystalRepository,
    val orderId: String,
) : ViewModel() {

    val pageId: String get() = orderId

    /** True while the order is live: its last answer asked for polling. Poll ticks run only then. */
    var isOrderActive: Boolean = false

    val pollDataTrackingList = ArrayList<PollDataTrackingDTO>()

    val responseLiveData = MutableLiveData<CrystalResponseV2?>()
    val snippetUpdateLiveData = MutableLiveData<CommonsResult<Any>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()

    /** True while the page's expand animation plays; set back to false once it has run. */
    val expandAnimationLiveData = MutableLiveData<Boolean>()

    /** The page's sections by id, shown (true) or hidden as the last actions set them; absent ids are shown. */
    val sectionVisibilityLiveData = MutableLiveData<Map<String, Boolean>>(emptyMap())

    val crystalRatingSnippetIdentifier = "crystal_rating_snippet"
    val restaurantRatingIdentifier = "restaurant_rating_snippet"
    val alternateRestaurantRatingIdentifier = "restaurant_rating_snippet_v2"

    /** The same as [responseLiveData], [crystalRatingSnippetIdentifier] and [restaurantRatingIdentifier] under the names the page's event observer reads. */
    val crystalResponseLiveData: MutableLiveData<CrystalResponseV2?> get() = responseLiveData
    val crystalRatingSnippetId: String get() = crystalRatingSnippetIdentifier
    val restaurantRatingSnippetId: String get() = restaurantRatingIdentifier

    // The visibility of the page's tracked section: while it shows enough ([percentVisible]) its
    // check runs [delay] ms later, else at once (ObserverDispatcher2, case 18).
    var percentVisible: Boolean = false
    val delay: Long = 1000L

    /** The check: the section's seen state follows [percentVisible]. */
    inner class VisibilityRunnable : Runnable {
        override fun run() {
            sectionSeenLiveData.value = percentVisible
        }

        operator fun invoke() = run()
    }

    val visibilityRunnable = VisibilityRunnable()

    /** Whether the tracked section was seen long enough, as the last check found. */
    val sectionSeenLiveData = MutableLiveData<Boolean>()

    /** What the page shows: its content, and an overlay over it; a full refresh clears both first. */
    class PageState {
        val contentData = MutableLiveData<CrystalResponseV2?>()
        val overlayData = MutableLiveData<Any?>()

        fun setContentData(data: CrystalResponseV2?) {
            contentData.value = data
        }

        fun setOverlayData(data: Any?) {
            overlayData.value = data
        }
    }

    val pageState = PageState()

    /** An action a refresh event hands over in place of the refresh: it goes to the host's action handling. */
    fun handleActionItem(item: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        com.google.android.play.core.appupdate.d_2.u_2?.handleClickAction(null, item)
    }

    val handler = Handler(Looper.getMainLooper())
    private var pollTask: PollTrackingRunnable? = null
    private var cleared = false

    /** Failures of the live (MQTT) channel in a row; the second one falls back to polling. */
    var mqttFailureCount = 0

    /** Whether the live channel is connected: false once it reports a disconnect. */
    val isMqttConnected = MutableLiveData<Boolean>()

    /** Marks the live channel connected again. */
    val mqttReconnectAction: () -> Unit = { isMqttConnected.value = true }

    /** The handler the live channel's reconnects run on: the page's own, so a page left behind takes them with it. */
    fun getMqttHandler(): Handler = handler

    /** Leaves the live channel: the order's updates come from polling until it reconnects. */
    fun disconnectMqtt() {
        isMqttConnected.value = false
    }

    /** Polls the page [delay] ms from now, then as each answer asks; [source] names who asked, [reset] shows the loader. */
    fun startPolling(delay: Long, source: String, reset: Boolean) {
        if (reset) loadingLiveData.value = true
        pollTask?.let { handler.removeCallbacks(it) }
        pollTask = PollTrackingRunnable(this, delay).also { handler.postDelayed(it, delay) }
    }

    /** Runs [actionItemData] from a snippet of [rvType]'s list: a section visibility change is done here, any other action goes to the host. */
    fun handleActionItem(actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData, snippet: Any?, rvType: com.zomato.crystal.util.RVType, extra: Any?) {
        when (val action = actionItemData.actionData) {
            is UpdateSectionVisibilityAction -> updateSectionVisibility(action, snippet)
            else -> com.google.android.play.core.appupdate.d_2.u_2?.handleClickAction(null, actionItemData)
        }
    }

    /** Loads the page; [reset] shows the loader first. */
    fun refreshPage(reset: Boolean, postRefreshData: RefreshCrystalPageData?) {
        if (reset) loadingLiveData.value = true
        repository.performApiCall(
            CrystalActionApiData(getParams = "tab_id=$orderId&poll_count=${pollDataTrackingList.size}"),
            object : CrystalResponseListener {
                override fun onSuccess(response: Any?) {
                    loadingLiveData.value = false
                    val data = response as? CrystalResponseV2 ?: return onError(null)
                    errorLiveData.value = false
                    responseLiveData.value = data
                    schedulePoll(data)
                }

                override fun onError(t: Throwable?) {
                    loadingLiveData.value = false
                    errorLiveData.value = true
                }
            },
            null,
        )
    }

    /** Loads the order again in place, without the loader (a pull to refresh or a retry). */
    fun refreshOrder() = refreshPage(false, null)

    /** Set true by the error page's retry: the page was asked to load again from the start. */
    val reloadTriggered = MutableLiveData<Boolean>()

    /** Set true to load the page again, with the loader. */
    val refreshTriggered = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            if (value == true) refreshPage(true, null)
        }
    }

    /** Shows or hides the sections that [action] names; [data] is the snippet that asked, if any. */
    fun updateSectionVisibility(action: UpdateSectionVisibilityAction, data: Any?) {
        val ids = action.sectionIds ?: return
        val visible = action.isVisible != false
        sectionVisibilityLiveData.value = sectionVisibilityLiveData.value.orEmpty() + ids.associateWith { visible }
    }

    /** An action the page's snippets send: a section visibility change is applied here, any other goes to the host's action handling. */
    fun handleActionItemData(data: ActionItemData?) {
        data ?: return
        val action = data.actionData
        if (action is UpdateSectionVisibilityAction) updateSectionVisibility(action, null) else d_2.u_2?.handleClickAction(null, data)
    }

    private fun schedulePoll(data: CrystalResponseV2) {
        pollTask?.let { handler.removeCallbacks(it) }
        pollTask = null
        val seconds = data.pollingInterval ?: 0
        isOrderActive = data.shouldPoll == true
        if (!cleared && isOrderActive && seconds > 0) {
            val delay = seconds * 1000
            pollTask = PollTrackingRunnable(this, delay).also { handler.postDelayed(it, delay) }
        }
    }

    override fun onCleared() {
        cleared = true
        pollTask?.let { handler.removeCallbacks(it) }
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    companion object {
        /**
         * A live-tracking message came for [vm]'s page: a message about this order (or about no
         * order in particular) that does not say otherwise loads the order again.
         */
        @JvmStatic
        fun handleTrackingMessage(vm: CrystalFragmentV2VMImpl, payload: MqttCrystalTrackingMessagePayload) {
            if (payload.orderId != null && payload.orderId != vm.orderId) return
            if (payload.shouldRefresh != false) vm.refreshOrder()
        }
    }

    /** An action's answer sent [items]: the page shows them over its content, in a sheet; none leaves it as it is. */
    fun handleActionItems(items: List<com.zomato.ui.lib.snippets.SnippetResponseData>?) {
        if (!items.isNullOrEmpty()) pageState.setOverlayData(items)
    }

    // The support page's state as its answers set it: the loader (0 loaded, 1 failed, 3 loading
    // while the page has reported no success), the pull to refresh, the progress's bottom padding (a dimen id) for the
    // crystal type last shown, the last answer once, and its curated snippets.
    val loadingState = MutableLiveData<Int>()
    val isRefreshing = MutableLiveData<Boolean>()
    var hasReportedSuccess: Boolean = false
    var currentCrystalType: String? = null
    val progressBottomPadding = MutableLiveData<Int>()
    val premiumCrystalEventResponseData: androidx.lifecycle.LiveData<CrystalResponseV2?> = com.zomato.commons.common.SingleLiveEvent()
    val crystalSnippetList = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>()

    /** Curates the page's snippets with what the page hands in: its listeners, request data and config, set by the page that hosts it. */
    val viewModel = com.zomato.crystal.util.CrystalSnippetCurator()
    var tabsInteractions: Any? = null
    var mRequestData: Any? = null
    var checkoutRequestData: Any? = null
    var crystalMultiSnippetInteractions: Any? = null
    var crystalSnippetInteraction: Any? = null
    var calvizoImpressionApplier: Any? = null
    var zomatoPublicGoldMeta: Any? = null
    var lifecycleOwner: androidx.lifecycle.LifecycleOwner? = null
    var context: android.content.Context? = null
    var orderPopupResponseInteractionListener: Any? = null
    var pageConfig: Any? = null

    /** An alert the page's last action answered with, shown once. */
    val alertDataEvent = MutableLiveData<CommonsResult<Any?>>()

    /** A failed action, told once. */
    val errorEvent = MutableLiveData<CommonsResult<Boolean>>()

    /** The page's loader shows ([isLoading]) or goes; [source] names who asked. */
    fun updateLoadingState(isLoading: Boolean, source: String?) {
        loadingLiveData.value = isLoading
    }
}
