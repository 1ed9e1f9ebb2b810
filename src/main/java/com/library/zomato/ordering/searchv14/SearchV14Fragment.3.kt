package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.BounceBackManager
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.utils.ActionCallbackUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.gameButton.GameButtonType1
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import com.zomato.android.zcommons.baseinterface.BaseInterface
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.FragmentHelperCallback
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.LoadMoreHelper
import com.zomato.ui.atomiclib.utils.rv.data.ActionListType
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionCallback
import com.zomato.ui.lib.data.action.ActionCallbackFour
import com.zomato.ui.lib.data.action.ActionCallbackThree
import com.zomato.ui.lib.data.action.ActionCallbackTwo
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.data.interfaces.ViewEventCallback
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlinx.coroutines.CoroutineScope

open class SearchV14Fragment : LocationFragment(), SearchViewModel.ViewCallback, BaseInterface,
    LocationCommunicator, ActionHandler, SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperCallback, BaseAnimController, CoroutineScope, StickyHeaderHelper.StickyListener,
    VoiceListeningBottomsheet.VoiceListener, ActionCallback, ViewEventCallback, AutoScrollListener,
    ActionCallbackTwo, ActionCallbackThree, ActionCallbackFour {
    val lazyAdapter: Lazy<*>
    var aerobarContainer: FrameLayout? = null
    var animationView: ZLottieAnimationView? = null
    var bannerGenericHeaderSnippet: GenericHeaderSnippet? = null
    var placeholderView: View? = null

    // Nitro Overlay
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    var bannerSnippet: ZV2ImageTextSnippetType53? = null
    var billBoardContainer: FrameLayout? = null
    var billBoardLayout: LinearLayout? = null
    var billBoardTitle: ZTextView? = null
    var billBoardSubTitle: ZTextView? = null
    var billBoardLottie: ZLottieAnimationView? = null
    var billBoardVideoStub: ViewStub? = null
    var backImageView: AppCompatImageView? = null
    var billBoardOverlayView: View? = null
    var goldToggleContainer: View? = null
    var recyclerViewLayout: FrameLayout? = null
    var bottomContainer: FrameLayout? = null
    var coordinatorLayout: CoordinatorLayout? = null
    var appBarLayout: AppBarLayout? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var toroContainer: Container? = null
    var imageTextSnippet: ZV2ImageTextSnippetType59? = null
    var toolbar: Toolbar? = null
    var bottomBarLayout: LinearLayout? = null
    var contentView: View? = null
    var scrollToTopButton: ZTag? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    var headerContainer: LinearLayout? = null
    var stickyHeadContainer: StickyHeadContainer? = null
    var stickyHeaderRoot: LinearLayout? = null

    var pillView: HorizontalPillView? = null
    var stickyTabType5View: ZTabSnippetType5? = null
    var tabSnippetType6: ZTabSnippetType6? = null
    var secondTabSnippetType5: ZTabSnippetType5? = null
    var tabSnippetType4: ZTabSnippetType4? = null
    var dividerView: View? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var darkStatusBar: CurrentStatusBar

    var bottomOverlay: LinearLayout? = null
    var bottomStartOverlayImage: ZRoundedImageView? = null
    var titleText: ZTextView? = null
    var bottomStartOverlaySubtitle: ZTextView? = null

    // spacing/root + search-bar views
    var containerLayout: LinearLayout? = null
    var locationSearchRoot: View? = null
    var contentFrame: FrameLayout? = null
    var spacer: Space? = null
    var secondarySearchBar: VSearchBar? = null
    /**
     * Null means no story piggyback data has been set, which is different from an empty list.
     */
    var storyPiggybacks : List<ZStoryPiggybackData>? = null
    var expandCollapseLayout: ZExpandCollapseLayout? = null

    var searchBar: VSearchBar? =null

    val lazyViewModel: Lazy<SearchViewModel>
    val bounceBackManager: BounceBackManager
    val scrollListener: ScrollListener
    var bottomContainerLayout: LinearLayout? = null
    var gameButton: GameButtonType1? = null
    var loadMoreHelper: LoadMoreHelper? = null
    var belowSearchBarContainer: FrameLayout? = null
    /**
     * When this is null, the left action finishes the activity instead of resolving an action.
     */
    var actionItemData: ActionItemData? = null

    /**
     * Each lookup goes through view?, so calling this before the view exists leaves the field null
     * instead of throwing.
     */
    final override fun bindViews() {
        bannerGenericHeaderSnippet = view?.findViewById(R.id.bannerGenericHeaderSnippet)
        bannerSnippet = view?.findViewById(R.id.bannerSnipppet)
        billBoardLayout = view?.findViewById(R.id.billBoardLayout)
        billBoardSubTitle = view?.findViewById(R.id.billBoardSubTitle)
        billBoardTitle = view?.findViewById(R.id.billBoardTitle)
        billBoardContainer = view?.findViewById(R.id.bill_board_container)
        billBoardVideoStub = view?.findViewById(R.id.billboardVideoStub)
        backImageView = view?.findViewById(R.id.billboard_image)
        billBoardLottie = view?.findViewById(R.id.billboard_lottie)
        billBoardOverlayView = view?.findViewById(R.id.billboard_overlay_view)
        goldToggleContainer = view?.findViewById(R.id.gold_toggle_container)
        recyclerViewLayout = view?.findViewById(R.id.recycler_view_layout)
        coordinatorLayout = view?.findViewById(R.id.root)
        searchBar = view?.findViewById(R.id.searchBar)
        appBarLayout = view?.findViewById(R.id.search_app_bar_layout)
        toroContainer = view?.findViewById(R.id.search_recyclerview)
        toolbar = view?.findViewById(R.id.search_toolbar)
        headerContainer = view?.findViewById(R.id.stickHeaderItemContainer)
        stickyHeadContainer=view?.findViewById(R.id.stickyHeaderContainer)
        pillView=view?.findViewById(R.id.stickyPillView)
        tabSnippetType4=view?.findViewById(R.id.stickyTabType4View)
        tabSnippetType6=view?.findViewById(R.id.stickyTabType6View)
        stickyTabType5View=view?.findViewById(R.id.stickyTabType5View)
        imageTextSnippet=view?.findViewById(R.id.stickyType59View)
        scrollToTopButton=view?.findViewById(R.id.scroll_to_top_button)
        swipeRefreshLayout=view?.findViewById(R.id.swipe_refresh_layout)
        bottomBarLayout=view?.findViewById(R.id.titleContainer)
        contentView=view?.findViewById(R.id.toolbarBottomSeparator)
        containerLayout=view?.findViewById(R.id.top_location_search_container)
        locationSearchRoot=view?.findViewById(R.id.location_search_root)
        // These three are looked up inside locationSearchRoot. If that root is absent they stay
        // null, even if the ids exist elsewhere in the layout.
        contentFrame=locationSearchRoot?.findViewById(R.id.location_container)
        spacer=locationSearchRoot?.findViewById(R.id.search_bar_top_spacing)
        secondarySearchBar=locationSearchRoot?.findViewById(R.id.search_edit_text)
        bottomOverlay=view?.findViewById(R.id.bottom_overlay)
        bottomStartOverlayImage=view?.findViewById(R.id.bottom_start_overlay_image)
        titleText=view?.findViewById(R.id.bottom_start_overlay_title)
        bottomStartOverlaySubtitle=view?.findViewById(R.id.bottom_start_overlay_subtitle1)
        belowSearchBarContainer=view?.findViewById(R.id.flBelowSearchBar)
        nitroOverlay = view?.findViewById(R.id.searchNitroOverlay)
        expandCollapseLayout=view?.findViewById(R.id.stickyHeaderExpandCollapseUi)
        secondTabSnippetType5=view?.findViewById(R.id.stickyTabType5AbovePillsView)
        animationView=view?.findViewById(R.id.trigger_animation_view)
        dividerView=view?.findViewById(R.id.extraStickyViewDivider)
        aerobarContainer=view?.findViewById(R.id.aerobar_container)
        bottomContainer=view?.findViewById(R.id.bottom_container)
        bottomContainerLayout=view?.findViewById(R.id.bottom_container_ll)
        gameButton = view?.findViewById(R.id.bill_board_animated_button)

        placeholderView = view?.findViewById(R.id.sticky_generic_header_snippet)
        // The sticky recycler and its root are searched only under the placeholder view. This
        // keeps them apart from other views that might share the id.
        recyclerView = placeholderView?.findViewById(R.id.sticky_header_container_rv)
        stickyHeaderRoot =
            placeholderView?.findViewById(R.id.sticky_header_root)

    }
    /**
     * The first read creates the view model through lazyViewModel, and later reads return the same
     * instance.
     */
    val viewModel: SearchViewModel
        get() = this.lazyViewModel.value

    final override fun isBounceBackRailInteracted() = bounceBackManager.isInteractedWithBounceBackRail

    /** Provides the click listener for the left action. */
    final override fun getLeftActionClickListener(): () -> Boolean =
        listener@{
            val data = actionItemData
            if (data != null) {
                val context = context
                if (context != null) {
                    ActionItemResolver.resolve(
                        data,
                        context = context,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                    // After a successful resolve the listener returns early, so the activity is
                    // not finished.
                    return@listener true
                }
            }
            // Without an action item or a context, the activity handles the click.
            activity?.let { CommonUtils.finishActivity(it) }
            // The listener reports the click as handled on every path.
            true
        }

    /**
     * indexOfFirst gives -1 when no TabSnippetDataType4 item exists. If there are several, only
     * the first is found.
     */
    fun findTabSnippetType4Index(): Int {
        return getAdapter().dataList.indexOfFirst { it is TabSnippetDataType4 }
    }

    final override fun openZStories(zStoriesWrapper: ZStoriesPiggybackWrapper) {
        if (isAdded) {
            // A finishing or destroyed activity is skipped, so stories are not launched over a
            // screen that is going away.
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activityParam ->
                if (kotlin.reflect.q.g == null) {
                    throw UninitializedPropertyAccessException(
                        "lateinit property communicator has not been initialized"
                    )
                }
                ZStoriesActivity.start(activityParam, zStoriesWrapper, "Zomato")
            }
        }
    }

    /**
     * Returns -1 when there is no TabSnippetType5Data, and only the first one when there are
     * several.
     */
    fun findTabSnippetType5Index(): Int {
        return getAdapter().dataList.indexOfFirst { it is TabSnippetType5Data }
    }

    final override fun resetBounceBackRailInteraction() {
        // This clears the flag that isBounceBackRailInteracted reports, so the next read returns
        // false until the rail is touched again.
        bounceBackManager.isInteractedWithBounceBackRail = false
    }

    fun getTabSnippetType6Data() : TabSnippetType6Data? {
        // The as? cast gives null instead of throwing when the item found is not
        // TabSnippetType6Data.
        return CommonUtils.getItemAt(findTabSnippetType6Index(), getAdapter().dataList) as? TabSnippetType6Data
    }

    final override fun refreshOrLoadInitialData() {
        // With no MIXED_PILLS action list in the adapter, including when the list is empty, the
        // page loads from scratch. Otherwise only the search results are refreshed.
        if (getAdapter().dataList.indexOfFirst { it is ActionListType && it.listType == "MIXED_PILLS" } == -1) {
            viewModel.getInitialData()
        } else {
            refreshSearchResults()
        }
    }

    /**
     * Returns -1 when there is no TabSnippetType6Data, and only the first one when there are
     * several.
     */
    fun findTabSnippetType6Index(): Int {
        return getAdapter().dataList.indexOfFirst { it is TabSnippetType6Data }
    }

    final override fun openOrderSchedulingSelector(data: ApiCallActionData?) {
        if (isAdded) {
            // Both isAdded and a live activity are required before a dialog is shown on the
            // activity's fragment manager.
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                OrderScheduleSelectorFragment.newInstance(
                    OrderScheduleSelectorFragment.InitModel(
                        OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_HOME,
                        data
                    )
                ).apply {
                    listener = object : OrderScheduleSelectorFragment.OnButtonClickListener {
                        // Button clicks in the selector are routed back through this fragment, so
                        // they are handled as actions raised from search.
                        override fun onButtonClicked(actionData: ActionItemData) {
                            ActionCallbackUtils.handleAction(
                                actionData,
                                SearchFragmentActionCallback(this@SearchV14Fragment)
                            )
                        }
                    }
                    // The dialog goes on the host activity's supportFragmentManager, not the child
                    // manager, under a fixed tag.
                    show(this@run.supportFragmentManager, "OrderSchedulingSelectorFragment")
                }
            }
        }
    }

    companion object {
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment =
            (if (model.pageConfig?.pageType == "v18") {
                SearchV18Fragment()
            } else {
                SearchV14Fragment()
            }).apply {
                arguments = Bundle().apply {
                    // The whole init model travels as a Serializable argument under this key. Any
                    // reader of the arguments must use the same key.
                    putSerializable("KEY_SEARCH_INITMODEL", model)
                }
            }
    }

}
