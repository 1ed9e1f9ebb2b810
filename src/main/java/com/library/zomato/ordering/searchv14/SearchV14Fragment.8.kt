package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.ViewPropertyAnimator
import androidx.lifecycle.Lifecycle
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.BounceBackHelper
import com.library.zomato.ordering.home.BounceBackManager
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.AeroBarIdProvider
import com.zomato.android.zcommons.baseinterface.BaseInterfaceHelper
import com.zomato.android.zcommons.baseinterface.ZCommonsBaseListener
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.search.goldtoggle.GoldToggle
import com.zomato.android.zcommons.utils.BackPressEvent
import com.zomato.android.zcommons.utils.ScrollEvent
import com.zomato.android.zcommons.utils.ScrollStateEvent
import com.zomato.android.zcommons.utils.SearchStateEvent
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.snippets.SnippetsHelper
import com.zomato.ui.atomiclib.utils.doOnLayoutReady
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.ActionListener2
import com.zomato.ui.lib.data.action.ActionListener3
import com.zomato.ui.lib.data.action.ActionListener4
import com.zomato.ui.lib.data.action.ActionListener5
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.data.interfaces.InteractionListener
import com.zomato.ui.lib.data.tab.AppBarData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.ScrollHelper
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

open class SearchV14Fragment : LocationFragment(),
    SearchViewModel.SearchListener,
    ZCommonsBaseListener,
    LocationFetcherCommunicator,
    ActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperListener,
    BaseAnimController,
    CoroutineScope, StickyHeaderHelper.StickyListener,
    VoiceListeningBottomsheet.Listener,
    ActionListener2,
    InteractionListener,
    AutoScrollListener,
    ActionListener3,
    ActionListener4,
    ActionListener5 {

    var animationView: ZLottieAnimationView? = null
    var expandCollapseLayout: ZExpandCollapseLayout? = null
    var aeroBarAnimator: ViewPropertyAnimator? = null
    var billBoardLottie: ZLottieAnimationView? = null
    var appBarData: AppBarData? = null
    var appBarLayout: AppBarLayout? = null
    var scrollHelper: ScrollHelper? = null
    var toroContainer: Container? = null
    var tabSnippet: ZTabSnippetType6? = null
    var goldToggle: GoldToggle? = null
    var secondarySearchBar: VSearchBar? = null
    var videoView: MediaSnippetType1VideoView? = null
    var piggybackStories: List<ZStoryPiggybackData>? = null
    override lateinit var coroutineContext: CoroutineContext
    lateinit var eventListenerM: ScrollListener2
    lateinit var appStateListener: SearchStateObserver
    lateinit var eventListenerU: ScrollStateRunnable
    lateinit var handler: Handler
    lateinit var bounceBackManager: BounceBackManager
    lateinit var bottomSheetHandler: OnBackPressedHandler
    lateinit var appBarOffsetListener: SearchAppBarOffsetListener
    lateinit var scrollListener: ScrollListener
    lateinit var delayHandler: Handler

    final override fun onResume() {
        super.onResume()

        toroContainer?.let {
            // The container is told RESUMED here and STARTED in onPause.
            notifyLifecycleEvent(it, getAdapter(), Lifecycle.State.RESUMED, expandCollapseLayout)
        }
        // Video resumes only while the app bar is expanded; onPause pauses it under the same
        // condition.
        if (appBarData?.currentState == AppBarStateChangeListener.State.EXPANDED) {
            resumeVideo()
        }
        // Set on every resume and cleared in onPause, so the provider only exists while this
        // fragment is resumed. It yields null until a response has loaded.
        AeroBarHelper.idProvider = object : AeroBarIdProvider {
            override fun getSearchId(): String? {
                return (getViewModel().response.value)?.searchID
            }
        }

        setupStatusBar()

        val addBounceBackSnippetAction = getViewModel().getAddBounceBackSnippetAction()
        if (addBounceBackSnippetAction != null &&
            addBounceBackSnippetAction.isActionConsumed.not()) {
            // The bounce-back animator is installed before any add or remove is posted, so those
            // changes run through it and end in onBounceBackAnimationEnd.
            toroContainer?.itemAnimator = BounceBackItemAnimatorV2 { onBounceBackAnimationEnd() }
            // A remove action counts only while unconsumed; a consumed one becomes null so the
            // block below is skipped.
            getViewModel().getRemoveBounceBackSnippetAction()?.let {
                if (it.isActionConsumed) {
                    null
                } else {
                    it
                }
            }?.let { removeBounceBackSnippetActionData ->
                if (BounceBackHelper.isBounceBackSnippetVisible(bounceBackManager, toroContainer, getAdapter())) {
                    // If the bounce-back snippet is on screen, removal is posted 100 ms later.
                    // Otherwise it runs at once and the add is queued until the container has laid
                    // out.
                    postRemoveBounceBackSnippet(removeBounceBackSnippetActionData, 100L)
                } else {
                    postRemoveBounceBackSnippet(removeBounceBackSnippetActionData, 0L)
                    toroContainer?.doOnLayoutReady { addBounceBackSnippet() }
                }
                // Returning here skips the trailing doOnLayoutReady below, so in the
                // visible-snippet branch no add is scheduled by this call.
                return
            }

            toroContainer?.doOnLayoutReady { addBounceBackSnippet() }
        } else {
            // With no pending, unconsumed add action, the container goes back to
            // ensureDefaultItemAnimator.
            ensureDefaultItemAnimator()
        }
    }

    final override fun onPause() {
        animationView?.let {
            if (it.g()) {
                it.c()
            }
        }
        handlePause()
        super.onPause()
        scrollHelper?.pause()
        toroContainer?.let {
            notifyLifecycleEvent(it, getAdapter(), Lifecycle.State.STARTED, expandCollapseLayout)
        }
        if (appBarData?.currentState == AppBarStateChangeListener.State.EXPANDED) {
            pauseVideo(false)
        }
        aeroBarAnimator?.cancel()
        AeroBarHelper.idProvider = null
    }

    final override fun onDestroy() {
        // Queued callbacks are dropped before super.onDestroy so none of them run after the
        // fragment is torn down.
        delayHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // Cancelling the context cancels every coroutine launched in this scope.
        coroutineContext.cancel()
        billBoardLottie?.k()
        billBoardLottie?.setFailureListener(null)
        SnippetsHelper.clear()
        // These static registries still reference this fragment until the listener is removed.
        BasePreferencesManager.unregisterOnSharedPreferenceChangeListener(this)
        LocationUtils.instance().removeListener(this)
        BaseInterfaceHelper.instance().removeListener(this)
    }

    override fun onDestroyView() {
        appBarLayout?.e(appBarOffsetListener)
        appBarLayout?.e(appBarData)
        // These subscriptions are dropped with the view, not in onDestroy.
        EventBus.unsubscribe(ScrollStateEvent, eventListenerU)
        EventBus.unsubscribe(BackPressEvent, bottomSheetHandler)
        EventBus.unsubscribe(ScrollEvent, eventListenerM)
        EventBus.unsubscribe(SearchStateEvent, appStateListener)
        videoView?.videoVM?.v4()
        super.onDestroyView()
    }

    final override fun onSharedPreferenceChanged(
        preferences: SharedPreferences?,
        key: String?
    ) {
        // Only the resumed, user-visible fragment reacts. Changes made while it is paused or
        // hidden are ignored here.
        if (key == "gold_mode_status" && isResumed && userVisibleHint) {
            // Refresh results when the stored gold mode no longer matches the toggle
            val isToggleOutdated = goldToggle?.let {
                // A missing key or null preferences counts as gold mode off.
                val isGoldModeOn = preferences?.getBoolean("gold_mode_status", false) == true
                it.toggleData?.isSelected != isGoldModeOn
            } ?: false
            if (isToggleOutdated) {
                // Results reload first, then the toggle is notified with the current searchID.
                getViewModel().getInitialData()
                goldToggle?.onToggleStateChanged(getViewModel().searchID, "search")
            }
        }
    }

    companion object {
        val BLACK_COLOR = ColorData("black", "100", alpha = 0.6)
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            val fragment =
                if (model.pageConfig?.pageType == "v18") {
                    SearchV18Fragment()
                } else {
                    SearchV14Fragment()
                }
            val args = Bundle()
            // putSerializable requires InitModel to be Serializable.
            args.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = args
            return fragment
        }
    }
}
