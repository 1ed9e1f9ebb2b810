package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.zcommons.baseinterface.FragmentInteractionListener
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.FragmentHelperCallback
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.search.AutoSuggestionPageSource
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionDataHandler
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionItemClickListener
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.action.ActionTrackingListener
import com.zomato.ui.lib.data.interfaces.AnimStateListener
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.data.tab.AppBarStateData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class SearchV14Fragment : LocationFragment(), SearchViewModel.SearchViewModelListener, FragmentInteractionListener, LocationFetchCommunicator, ActionHandler, SharedPreferences.OnSharedPreferenceChangeListener, FragmentHelperCallback, BaseAnimController, CoroutineScope, StickyHeaderHelper.Listener, VoiceListeningBottomsheet.Listener, ActionItemClickListener, AnimStateListener, AutoScrollListener, ActionResultListener, ActionDataHandler, ActionTrackingListener  {

    var hasLoaded = false
    var appBarData: AppBarStateData? = null
    var expandCollapseLayout: ZExpandCollapseLayout? = null
    var autoSuggestionPageSource: AutoSuggestionPageSource? = null
    var toroContainer: Container? = null
    var headerContainer: LinearLayout? = null
    var stickyHeadContainer: StickyHeadContainer? = null
    var job: Job? = null
    var pillView: HorizontalPillView? = null
    var secondTabSnippetType5: ZTabSnippetType5? = null
    var placeholderText: String? = null

    var contentView: View? = null
    var videoView: MediaSnippetType1VideoView? = null
    var storyPiggybacks: List<ZStoryPiggybackData>? = null

    val pageHelper: SearchPageHelper
    var isFragmentVisible: Boolean = false
    val fragmentCallback: FragmentCallback

    companion object {
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            // Any page type other than "v18", including a null config, gets the base fragment, and
            // both kinds read the same "KEY_SEARCH_INITMODEL" argument.
            val fragment = if (model.pageConfig?.pageType == "v18") {
                SearchV18Fragment()
            } else {
                SearchV14Fragment()
            }
            val bundle = Bundle()
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun notifyCompletelyVisibleItemEvent() {
        // Cancelling the previous check first means only one visibility scan runs at a time, so
        // rapid calls collapse into the latest one.
        job?.let { job ->
            if (job.isActive) {
                job.cancel(null)
            }
        }
        // Stop when the fragment is detached or its activity is finishing or destroyed, since the
        // scan needs the fragment's views and lifecycle.
        val fragment = if (isAdded) this else null
        fragment ?: return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // The scan runs on Dispatchers.Default, off the main thread, and lifecycleScope cancels it
        // when the fragment's lifecycle is destroyed.
        job = fragment.lifecycleScope.launch(Dispatchers.Default + FragmentExceptionHandler(
                CoroutineExceptionHandler)) {
            fragment.toroContainer?.let { container ->
                fragment.checkCompletelyVisibleItems(container, fragment.getAdapter(),
                        fragment.expandCollapseLayout, VisibleItemListener(this@SearchV14Fragment))
            }
        }
    }

    /**
     * Final, so SearchV18Fragment keeps the same back icon.
     */
    final override fun getBackIcon(): String {
        return ResourceUtils.m(R.string.icon_font_back)
    }

    fun openAutoSuggestion(actionItemData: ActionItemData?, trackingData: List<TrackingData>?,
                           searchText: String?, isSoundSearch: Boolean?) {
        // This is reset to null when the action is not an OpenSearchClickActionData, so an earlier
        // placeholder is not carried over.
        placeholderText = (actionItemData?.actionData as? OpenSearchClickActionData)?.placeHolder?.text

        val stateProviderData = AutoSuggestionStateProviderData(arrayListOf(NavigationIconData().apply {
            clickAction = ActionItemData(actionData = actionItemData?.actionData)
        }))

        // When tracking data is given, it is sent as a "tap" event and no source ID is passed on;
        // otherwise the source is "search_bar".
        val trackingSource = if (!trackingData.isNullOrEmpty()) {
            UiKitTracker.trackEvent(BaseTrackingData.trackingDataToMap(trackingData), "tap", null, null, null)
            null
        } else {
            "search_bar"
        }

        val trackingInitModel =
                AutoSuggestionV14Activity.Companion.TrackingInitModel(getViewModel().searchID,
                        getViewModel().extraQueryParamsMap?.get("page_type"),
                        sourceTrackingID = trackingSource)

        // Auto-suggestion opens only while the activity is still alive; otherwise the call does
        // nothing.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            if (searchText.isNullOrEmpty()) {
                androidx.core.app.b_2.a(activity).b()
            }
            AutoSuggestionV14Activity.Companion.open(activity, searchText, trackingInitModel,
                    getViewModel().createStrippedFilter(), stateProviderData,
                    searchSerpText = placeholderText, pageSource = autoSuggestionPageSource,
                    actionData = (actionItemData?.actionData as? OpenSearchClickActionData),
                    isForwardNeeded = isSoundSearch)
        }
    }

    fun pauseVideo(isSearchError: Boolean) {
        videoView.let { v ->
            if (v?.visibility == View.VISIBLE) {
                // Pause only a visible video that is actually playing.
                if (v.videoVM?.playerHelper?.isPlaying() == true) {
                    v.videoVM?.pause()
                }
            }
        }
        // The left action highlight is cleared only on a search error; a normal pause leaves it as
        // it is.
        if (isSearchError)
            setLeftActionHighlight(false)
    }

    fun resumeVideo() {

        // check for visibility
        videoView.let { v ->
            if (v?.visibility == View.VISIBLE) {
                // Playback resumes only when the app bar is fully expanded, but the highlight
                // below is set whenever the video is visible, because the if without braces covers
                // only play().
                if (v.videoVM?.playerHelper?.isPlaying() == false
                        && appBarData?.currentState == AppBarStateChangeListener.State.EXPANDED)
                    v.videoVM?.play()
                setLeftActionHighlight(true)
            }
        }

    }

    /**
     * Final, so subclasses cannot bypass the visibility check.
     */
    final override fun handleLocationUpdate(forceUpdate: Boolean) {
        // Updates that arrive while the fragment is hidden are dropped, not queued.
        if (isFragmentVisible) {
            super.handleLocationUpdate(forceUpdate)
        }
    }
}
