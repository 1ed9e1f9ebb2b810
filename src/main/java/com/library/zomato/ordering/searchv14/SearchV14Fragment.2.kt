package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.Toolbar
import com.library.zomato.ordering.home.BounceBackHelper
import com.library.zomato.ordering.home.BounceBackManager
import com.library.zomato.ordering.home.HomeSnippetFactory
import com.library.zomato.ordering.searchv14.filterv14.SearchStickyHeaderLogicHandler
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.baseinterface.BaseFragmentInteraction
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.android.sticky.StickyHeaderItemDecoration
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.LoadMoreHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionConsumer
import com.zomato.ui.lib.data.action.ActionDataHandler
import com.zomato.ui.lib.data.action.ActionExecutionListener
import com.zomato.ui.lib.data.action.ActionItemListener
import com.zomato.ui.lib.data.action.ActionResultHandler
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.utils.BottomSheetUtils
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class SearchV14Fragment : LocationFragment(),
    SearchViewModel.SearchViewModelListener,
    BaseFragmentInteraction,
    LocationFetcherCommunicator,
    ActionItemListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperListener,
    BaseAnimController,
    CoroutineScope,
    StickyHeaderHelper.Listener,
    VoiceListeningBottomsheet.VoiceListener,
    ActionDataHandler,
    SnippetInteractionListener,
    AutoScrollListener,
    ActionExecutionListener,
    ActionConsumer,
    ActionResultHandler {
    var toroContainer: Container? = null

    var toolbar: Toolbar? = null
    var headerContainer: LinearLayout? = null
    var stickyHeadContainer: StickyHeadContainer? = null
    var pillView: HorizontalPillView? = null
    var tabSnippetType4: ZTabSnippetType4? = null
    var tabSnippetType6: ZTabSnippetType6? = null
    var stickyTabType5View: ZTabSnippetType5? = null
    var secondTabSnippetType5: ZTabSnippetType5? = null
    var dividerView: View? = null
    var pageIndex: Int = 0
    var imageTextSnippet: ZV2ImageTextSnippetType59? = null
    var stickyHeader: StickyHeaderItemDecoration? = null
    var loadMoreHelper: LoadMoreHelper? = null
    var space: Space? = null
    var storyPiggybackDataList: List<ZStoryPiggybackData>? = null

    /**
     * Every coroutine launched in this scope shares one Job, so cancelling that Job cancels all of
     * them. They are dispatched on the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main.plus(Job())

    lateinit var currentStatusBar: CurrentStatusBar
    /**
     * Bound to the main looper, so delayed bounce-back work always runs on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Final, so subclasses such as SearchV18Fragment cannot turn action handling off.
     */
    final override fun isActionHandlingEnabled() = true

    /**
     * The default is read at call time, so a call without an argument uses whichever tab is
     * current at that moment.
     */
    fun refreshStickyHeader(overrideTabSnippetIndex: Int = currentTabIndex) {
        val curTabIndex = overrideTabSnippetIndex
        // The branches are tried in order and only the first index that matches is handled. The
        // tab check runs only for tab index 0.
        when (curTabIndex) {
            findTabSnippetType6Index() ->
                if (curTabIndex == 0) {
                    stickyHeaderLogicHandler.checkTabSnippet(tabSnippetType6Data)
                }
            findTabSnippetType4Index() ->
                if (curTabIndex == 0) {
                    val data = adapter.getItem(findTabSnippetType4Index())
                    stickyHeaderLogicHandler.checkTabSnippet(data as? TabSnippetDataType4)
                }
            findTabSnippetType5Index() ->
                if (curTabIndex == 0) {
                    val data: UniversalRvData? = ListUtils.getItemAt(findTabSnippetType5Index(), adapter.items)
                    stickyHeaderLogicHandler.checkTabSnippet(data as? TabSnippetType5Data)
                }
        }

        // The tab check above runs even when the fragment is detached; the header views are
        // touched only while it is added.
        if (!isAdded) return

        stickyHeaderLogicHandler.updateStickyHeader(headerContainer, adapter, kotlin.collections.k_2.N(pillView, imageTextSnippet, tabSnippetType6, stickyTabType5View, tabSnippetType4), actionHandlers, false, viewModel.modalMap, secondTabSnippetType5, dividerView, curTabIndex)
    }

    val stickyHeaderLogicHandler: SearchStickyHeaderLogicHandler = SearchStickyHeaderLogicHandler()
    var currentTabIndex: Int = 0
    val bounceBackManager: BounceBackManager = BounceBackManager()

    val actionHandlers: HashMap<Type, () -> Unit> = HashMap()

    companion object {
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            // Page type "v18" gets the SearchV18Fragment subclass; every other value, including a
            // null page config, gets this class. Both read the model back from the same argument
            // key.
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

        val BLACK_COLOR = ColorData("black", "100", ampAlpha = 0.6)

        fun removeBounceBackSnippet(
            actionData: RemoveBounceBackSnippetActionData,
            fragment: SearchV14Fragment,
        ) {
            BounceBackHelper.removeBounceBackSnippet(
                actionData,
                fragment.bounceBackManager,
                fragment.toroContainer,
                RemoveBounceBackSnippetCallback(fragment),
            )
        }

        fun addBounceBackSnippet(fragment: SearchV14Fragment) {
            val bounceBackSnippetData = fragment.viewModel.addBounceBackSnippetAction

            // A consumed action, or an anchor already present in the bounce-back map, adds
            // nothing. This prevents a second snippet for the same anchor. A null map counts as
            // "not present".
            if (bounceBackSnippetData == null || bounceBackSnippetData.isActionConsumed) {
                return
            }

            if (fragment.bounceBackManager.bounceBackMap?.containsKey(bounceBackSnippetData.anchorSnippetID) == true) {
                return
            }

            // Work is posted only while the fragment is attached and its activity is neither
            // finishing nor destroyed.
            val activity = fragment.takeIf { it.isAdded }?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                fragment.handler.postDelayed(
                    BounceBackSnippetRunnable(bounceBackSnippetData, fragment),
                    (bounceBackSnippetData.delay?.times(1000))?.toLong() ?: 100L
                )
            }
        }

        fun scrollToBounceBackSnippet(fragment: SearchV14Fragment) {
            fragment.viewModel.scrollToBounceBackSnippetAction?.takeIf { !it.isActionConsumed }?.let { action ->
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    scrollToItem(fragment, action)
                    // The action is marked consumed only after the scroll was attempted on a live
                    // activity. Otherwise it stays pending for a later call.
                    action.isActionConsumed = true
                }
            }
        }

        /**
         * Scroll to our target item.
         */
        fun scrollToItem(
            fragment: SearchV14Fragment,
            actionData: ScrollToItemActionData,
        ) {
            val activity = fragment.takeIf { it.isAdded }?.activity
            if (activity == null || activity.isFinishing || activity.isDestroyed) return

            val index = BounceBackHelper.getItemIndex(actionData.id, fragment.adapter.items)

            // Null, Int.MIN_VALUE and -1 all mean the id was not found among the adapter items.
            if (index == null || index == Int.MIN_VALUE || index == -1) return

            // Nothing happens when no view holder comes back. Otherwise the scroll is queued on
            // the item view instead of running inline.
            fragment.toroContainer?.L(index)?.let { vh ->
                vh.itemView?.post(ScrollToItemRunnable(vh, actionData, fragment, index))
            }
        }

        /**
         * Disables the sticky header on pages past the first when data below the filter
         * isn't reloaded and the tab snippet check fails.
         */
        fun handleFilterReload(
            fragment: SearchV14Fragment,
            pageNumber: Int,
        ) {
            val tabData: Any? = fragment.tabSnippetType6Data
            val logicHandler = fragment.stickyHeaderLogicHandler
            // A missing tab snippet never disables the sticky header
            val shouldDisableStickyHeader = when (tabData) {
                is TabSnippetType6Data -> !logicHandler.checkTabSnippet(tabData)
                is TabSnippetType5Data -> !logicHandler.checkTabSnippet(tabData)
                is TabSnippetDataType4 -> !logicHandler.checkTabSnippet(tabData)
                else -> false
            }

            // All three conditions must hold. Reloading below the filter, being on the first page,
            // or passing the tab check keeps the header sticky.
            if (!fragment.viewModel.shouldReloadDataBelowFilter() && pageNumber > 0 && shouldDisableStickyHeader) {
                fragment.stickyHeader?.setStickyEnabled(false)
                fragment.loadMoreHelper?.listener = StickyHeaderResetListener(fragment)
            }
        }

        fun openVoiceSearch(fragment: SearchV14Fragment) {
            // Weak references let the activity and the fragment be collected even while the bottom
            // sheet is still held.
            val ctwr = WeakReference(fragment.activity)
            val voiceListeningBottomsheet = VoiceListeningBottomsheet
                .newInstance(VoiceListeningBottomsheet.InitModal("search"))
                .apply {
                    listenerReference = WeakReference(fragment)
                }
            // The preference is read with an empty-string fallback when "micSearch" is unset.
            BottomSheetUtils.showBottomsheet(ctwr, voiceListeningBottomsheet, BasePreferencesManager.getString("micSearch", ""))
        }

        fun buildAdapterItems(fragment: SearchV14Fragment): ArrayList<*> {
            return HomeSnippetFactory.createSnippets(
                fragment.viewModel,
                kotlin.collections.k_2.T(
                    HorizontalPillVR(fragment.viewModel, fragment.viewModel),
                    TabSnippetViewRenderer(fragment.viewModel),
                    TabSnippetType6VR(fragment.viewModel)
                ),
                kotlin.collections.k_2.T(PillRenderer(fragment.viewModel)),
                lifecycleOwner = fragment.viewLifecycleOwner
            )
        }
    }
}
