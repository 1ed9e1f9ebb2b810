package com.library.zomato.ordering.searchv14

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.BounceBackManager
import com.library.zomato.ordering.home.BounceBackHelper
import com.library.zomato.ordering.menucart.views.ViewActionRunnable
import com.library.zomato.ordering.searchv14.filterv14.SearchStickyHeaderLogicHandler
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModelImpl
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.library.zomato.ordering.views.gameButton.GameButtonType1
import com.zomato.android.zcommons.baseinterface.FragmentCommunicator
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.search.AutoSuggestionPageSource
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderDecoration
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.ScrollHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.HeaderActionListener
import com.zomato.ui.lib.data.action.PageActionListener
import com.zomato.ui.lib.data.interfaces.StoryInteractionProvider
import com.zomato.ui.lib.data.tab.TabSelectionConfig
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.RailScrollHandler
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import com.library.zomato.ordering.home.HomeSnippetFactory
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.LoadMoreHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.utils.BottomSheetUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.utils.ActionCallbackUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.baseinterface.BaseInterface
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.rv.data.ActionListType
import com.zomato.ui.lib.data.action.ActionHandler
import androidx.lifecycle.lifecycleScope
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.ActionTrackingListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.SearchEventTable
import com.library.zomato.ordering.home.HomeLoadMoreViewHolder
import com.library.zomato.ordering.searchv14.data.ScrollToTopConfig
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.tracking.SearchTrackingHelper
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.baseinterface.ScrollToTopInterface
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.getScreenBottom
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeData
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.lib.data.action.SearchActionHandler
import com.zomato.ui.lib.data.shimmers.ShimmerSnippetV2ResCardType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionListener
import com.zomato.ui.lib.data.action.BounceBackRailListener
import com.zomato.ui.lib.data.action.BounceBackStateProvider
import com.zomato.ui.lib.data.action.ScrollToItemActionListener
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.speech.RecognizerIntent
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.uikit.VideoEventTracker
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.android.zcommons.aerobar.BaseAeroBarViewHolder
import com.zomato.android.zcommons.aerobar.ScrollAwareAeroBarViewHolder
import com.zomato.android.zcommons.baseinterface.BaseInterfaceManager
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.footer.FooterProviderType2
import com.zomato.android.zcommons.fragment.helper.FragmentStateListener
import com.zomato.ui.android.sticky.StickyHeadHelper
import com.zomato.ui.android.sticky.StickyHeadItemDecoration
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.RecyclerViewHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerViewScrollHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingConfig
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.lib.data.SnippetDecorationData
import com.zomato.ui.lib.data.action.ScrollToBounceBackSnippetActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDataItemDecoration
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoUtils
import java.util.Locale
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.aerobar.AeroBarIdProvider
import com.zomato.android.zcommons.baseinterface.BaseInterfaceHelper
import com.zomato.android.zcommons.utils.BackPressEvent
import com.zomato.android.zcommons.utils.ScrollEvent
import com.zomato.android.zcommons.utils.ScrollStateEvent
import com.zomato.android.zcommons.utils.SearchStateEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.snippets.SnippetsHelper
import com.zomato.ui.atomiclib.utils.doOnLayoutReady
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import com.application.zomato.legendsCalendar.view.LegendsCalendarInsetsListener
import com.library.zomato.ordering.menucart.viewmodels.DispatchObserver
import com.library.zomato.ordering.menucart.views.LiveDataDispatcher
import com.library.zomato.ordering.instructions.viewmodel.LambdaObserver
import com.library.zomato.ordering.offerwall.view.OfferwallObserverAdapter
import com.library.zomato.ordering.preferences.view.PreferencesObserverAdapter
import com.zomato.android.zcommons.tabbed.location.LocationSnippet
import com.zomato.android.zcommons.utils.DataLoadEvent
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.tab.TabOffsetChangeListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import android.content.Context
import android.text.TextUtils
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.aerobar.AeroBarUtil
import com.zomato.android.zcommons.baseinterface.UserLoggedInListener
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewType
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarHandler
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.ui.lib.data.action.ActionSupportProvider
import com.zomato.ui.lib.data.action.FilterActionListener
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionListener
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionListener

/**
 * A single instance acts as the listener for its own view model, the sticky header, the voice
 * sheet, snippet actions and bounce-back callbacks. It is also its own CoroutineScope through
 * coroutineContext below. That scope is separate from lifecycleScope and is cancelled in
 * onDestroy.
 */
open class SearchV14Fragment : LocationFragment(),
    SearchViewModel.SearchViewModelListener,
    FragmentCommunicator,
    BaseInterface,
    ScrollToTopInterface,
    UserLoggedInListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    CoroutineScope,
    StickyHeaderHelper.Listener,
    VoiceListeningBottomsheet.Listener,
    BaseAnimController,
    AutoScrollListener,
    ActionHandler,
    HeaderActionListener,
    PageActionListener,
    ActionSupportProvider,
    StoryInteractionProvider,
    BounceBackStateProvider,
    BounceBackRailListener,
    ScrollToItemActionListener,
    SearchActionHandler,
    AddBounceBackSnippetActionListener,
    RemoveBounceBackSnippetActionListener,
    ActionTrackingListener,
    UpdateSnippetActionListener,
    RemoveSnippetItemActionListener,
    FilterActionListener,
    FragmentStateListener {

    /**
     * Set by onStoryClicked together with storySnippets and storyPiggybacks, so after a tap all
     * three describe the same story.
     */
    var headerSnippetData: V2ImageTextSnippetDataType17? = null
    var storySnippets: List<StorySnippet>? = null
    var animationView: ZLottieAnimationView? = null
    var aerobarContainer: FrameLayout? = null
    var bottomContainer: FrameLayout? = null
    var bottomOverlay: View? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var expandCollapseLayout: ZExpandCollapseLayout? = null
    var bottomBarLayout: LinearLayout? = null
    var previousAlpha: Float? = null
    var genericHeaderSnippet: GenericHeaderSnippet? = null
    var currentAlpha: Float? = null
    var snippetResponseData: SnippetResponseData? = null
    var bannerSnippet: ZV2ImageTextSnippetType53? = null
    var billBoardLayout: LinearLayout? = null
    /**
     * True while an aero bar slide runs, because animatorListener sets it on start and clears it
     * on end or cancel. While it is set, animateAeroBar returns at once, so a new slide never
     * starts over a running one.
     */
    var aeroBarDisabled = false
    var billBoardTitle: ZTextView? = null
    /**
     * Whether animateAeroBar last slid the bar in. It flips before the slide starts, so repeated
     * calls in the same direction do nothing until the direction changes.
     */
    var aeroBarVisible = false

    /** [aeroBarVisible] under the name the search events' observer sets it by. */
    var isAeroBarShown: Boolean
        get() = aeroBarVisible
        set(value) {
            aeroBarVisible = value
        }

    /** The space kept under the list while the aero bar shows. */
    var aeroBarSpace: View? = null
    /**
     * App bar offset in pixels, as AppBarLayout reports it: zero when fully open and negative as
     * it collapses. scrollListener treats abs(verticalOffset) == appBarTotalScrollRange as fully
     * collapsed.
     */
    var verticalOffset = 0
    var billBoardSubTitle: ZTextView? = null
    var aeroBarAnimator: ViewPropertyAnimator? = null
    var appBarTotalScrollRange = 0
    var gameButton: GameButtonType1? = null
    var billBoardVideoStub: ViewStub? = null
    var searchBarData: SearchBarData? = null
    var backImageView: AppCompatImageView? = null
    var billBoardLottie: ZLottieAnimationView? = null
    var billBoardOverlayView: View? = null
    var dividerView: View? = null
    var isFirstLoad = false
    var billBoardContainer: FrameLayout? = null
    var tabSelectionConfig: TabSelectionConfig? = null
    var coordinatorLayout: CoordinatorLayout? = null
    var isFragmentVisible = false
    var searchBar: VSearchBar? = null
    var autoSuggestionPageSource: AutoSuggestionPageSource? = null
    var appBarLayout: AppBarLayout? = null
    var adsReviewRailHandler: RailScrollHandler? = null
    var toroContainer: Container? = null

    var toolbar: Toolbar? = null
    var headerContainer: LinearLayout? = null
    var searchJob: Job? = null
    var stickyHeadContainer: StickyHeadContainer? = null
    var pendingTask: Job? = null
    var pillView: HorizontalPillView? = null
    var tabSnippetType4: ZTabSnippetType4? = null
    var tabSnippetType6: ZTabSnippetType6? = null
    var stickyTabType5View: ZTabSnippetType5? = null
    var secondTabSnippetType5: ZTabSnippetType5? = null
    var placeholderView: View? = null
    var pageIndex = 0
    var searchSessionId: String? = null
    var imageTextSnippet: ZV2ImageTextSnippetType59? = null
    var isInitialized = false
    var scrollToTopButton: ZTag? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var containerLayout: LinearLayout? = null
    var goldToggleContainer: View? = null
    var stickyHeaderRoot: LinearLayout? = null
    var locationSearchRoot: View? = null
    var locationSnippet: LocationSnippet? = null
    /** The status bar's height (px) as last measured; a hidden header shrinks the toolbar to it. */
    var statusBarHeight = 0
    /** Set while the header's third icon shows only once the list scrolls. */
    var isPaginationEnabled = false
    var stickyHeaderHelper: StickyHeaderHelper? = null
    var contentFrame: FrameLayout? = null
    var scrollHelper: ScrollHelper? = null
    var spacer: Space? = null
    var secondarySearchBar: VSearchBar? = null
    var bottomContainerLayout: LinearLayout? = null
    var videoView: MediaSnippetType1VideoView? = null
    var bottomStartOverlayImage: ZRoundedImageView? = null
    /**
     * Read from the fragment arguments in onCreate. When the arguments lack it, it stays null and
     * every initModel?. check below takes its default branch, for example no height override and
     * no events-specific colours.
     */
    var initModel: SearchV14Activity.InitModel? = null
    var titleText: ZTextView? = null
    var bottomStartOverlaySubtitle: ZTextView? = null
    var overlayContainer: FrameLayout? = null
    var storyPiggybackData: List<ZStoryPiggybackData>? = null

    /**
     * Every BaseAnimController callback below (runAnimation, visible range, visible ratio,
     * lifecycle and visible-item events) goes to this one instance, so they all share its state.
     */
    val animController = BaseAnimControllerImpl()

    /**
     * Backs this fragment's own CoroutineScope: the launch in onViewInflated runs on the main
     * thread under this Job. onDestroy cancels the Job, which ends whatever is still running in
     * that scope. Work started on lifecycleScope is not tied to this Job.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

    val stateListener = SearchStateListener(this, 0)

    /**
     * Built on first use through ViewModelProvider, so requireActivity must succeed by then, which
     * means the fragment must already be attached. After a configuration change the fragment's
     * ViewModelStore returns the existing instance; the factory and its arguments are used only
     * when no instance exists yet.
     */
    val searchViewModel: SearchViewModel by lazy {
        val key = initModel
        val configuration = SearchResultCurator()
        val view = WeakReference(this)
        val appCtx: FragmentActivity = requireActivity()
        val viewModelImpl = SearchViewModelImpl(this, appCtx)
        ViewModelProvider(this, SearchViewModel.Factory(key, configuration, view, viewModelImpl))
            .get(SearchViewModel::class.java)
    }

    /** The model that a tapped filter pill tells: the page's own, which applies the filter and loads again. */
    fun getFilterViewModel(): SearchViewModel = viewModel

    /**
     * buildAdapterItems reads viewLifecycleOwner, and a Fragment throws if that is read while it
     * has no view. The first access to either adapter must therefore come after the view is
     * created. Each adapter gets its own freshly built renderer list.
     */
    val searchAdapter: UniversalAdapter by lazy { UniversalAdapter(buildAdapterItems(this@SearchV14Fragment)) }
    val stickyGenericHeaderAdapter: UniversalAdapter by lazy { UniversalAdapter(buildAdapterItems(this@SearchV14Fragment)) }

    val rgbEvaluator by lazy { ArgbEvaluator() }

    /**
     * Resolved once when the fragment object is constructed. Fields further down, such as
     * toolbarStartColor, copy these Int values at construction, so a later reassignment of a var
     * here does not reach those copies.
     */
    val primaryWhiteColor: Int =
        ResourceUtils.getColor(R.color.sushi_white)
    var tertiaryWhiteColor: Int =
        ResourceUtils.getColor(R.color.sushi_white)
    var whiteColorAlt: Int =
        ResourceUtils.getColor(R.color.sushi_white)
    var blackColor: Int =
        ResourceUtils.getColor(R.color.sushi_black)
    var colorStart: Int =
        ResourceUtils.getColor(R.color.sushi_grey_100)
    var bgColor: Int =
        ResourceUtils.getColor(R.color.sushi_grey_100)
    val transparentColorAlt: Int =
        ResourceUtils.getColor(R.color.color_transparent)
    val transparentColor: Int =
        ResourceUtils.getColor(R.color.color_transparent)
    /**
     * Background for the load-more progress and shimmer rows. A tab refresh uses transparent
     * instead when the page has a background gradient.
     */
    var defaultColor = ResourceUtils.getColor(R.color.sushi_white)
    var firstActionColor =
        ResourceUtils.getColor(R.color.sushi_white)
    var darkStatusBar = CurrentStatusBar.DARK
    var lightStatusBar = CurrentStatusBar.LIGHT
    /**
     * The style chosen while the app bar scrolls: updateScrollState sets light or dark, and
     * onStopScrolling sets it back to light after a pause.
     */
    var statusBar = lightStatusBar
    var loosePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    /**
     * Main-thread handler for delayed work such as bounce-back adds and removals and
     * menuCartHelper. onViewInflated replaces it with a new Handler, and onDestroy clears its
     * callbacks. delayHandler returns this same object.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    var initFlag = true
    /**
     * Shared by refreshStickyHeader and handleFilterReload, so the tab checks and the sticky
     * header update go through one instance.
     */
    val stickyHeaderLogicHandler = SearchStickyHeaderLogicHandler()
    var lastScrolledIndex: Int = -1
    /**
     * Posted on handler 600 ms after each NORMAL or TAB_REFRESH result is set on the list.
     */
    val menuCartHelper = ViewActionRunnable(this, 3)
    /**
     * Collapse-fraction step, exposed as scrollFractionThreshold, that the app bar must move
     * before the scroll state changes again. With 0.15, a change from 0.30 to 0.40 is too small
     * and a change from 0.30 to 0.50 is enough.
     */
    val scrollFadeThreshold = 0.15f
    /**
     * Added to the result list in setupRecyclerView; isScrollDirectionDown reads its state.
     */
    val scrollDirectionListener = ScrollDirectionListener()
    /**
     * Shared by every aero bar slide started in animateAeroBar. Start sets aeroBarDisabled; end
     * and cancel both clear it, so a cancelled slide does not leave the bar locked.
     */
    private val animatorListener =
        object : Animator.AnimatorListener {
            /**
             * Notifies the start of the animation.
             *
             * @param animation The started animation.
             */
            override fun onAnimationStart(animation: Animator) {
                aeroBarDisabled = true
            }

            /**
             * Notifies the end of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             *
             * @param animation The animation which reached its end.
             */
            override fun onAnimationEnd(animation: Animator) {
                aeroBarDisabled = false
            }

            /**
             * Notifies the repetition of the animation.
             *
             * @param animation The animation which was repeated.
             */
            override fun onAnimationRepeat(animation: Animator) {}

            /**
             * Notifies the cancellation of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             *
             * @param animation The animation which was canceled.
             */
            override fun onAnimationCancel(animation: Animator) {
                aeroBarDisabled = false
            }
        }

    /**
     * Bounce-back bookkeeping for this fragment: the rail interaction flag, the count of rails
     * shown, and the map of snippet ids already added. addBounceBackSnippet checks that map so the
     * same snippet is never added twice.
     */
    val bounceBackManager = BounceBackManager()

    val layoutChangeListener = SearchLayoutChangeListener(this, 0)

    /**
     * Added to the app bar in onViewInflated and removed in onDestroyView.
     */
    val appBarOffsetListener = SearchAppBarOffsetListener(this)

    val scrollThresholdDp: Float = 10f

    /**
     * Passed to updateStickyHeader by refreshStickyHeader. For the type-6 tab row, it redraws that
     * row in the main list with the tab refresh payload. When no such row exists, the finder
     * returns -1 and nothing is redrawn.
     */
    val stickyViewsActionMap: HashMap<Type, () -> Unit> = HashMap<Type, () -> Unit>().apply {
        put(TabSnippetType6Data::class.java) {
            val tabPosition = findTabSnippetType6Index()
            if (tabPosition != -1) {
                searchAdapter.notifyItemChanged(tabPosition, BaseTabSnippetView.TabRefreshPayload)
            }
        }
    }

    /**
     * Exposed as pageScrollListener and added in setupRecyclerView. Besides telling
     * adsReviewRailHandler, it drives the expand-collapse rail only while the app bar is fully
     * collapsed.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            adsReviewRailHandler?.onScroll()

            // Fully collapsed means the absolute offset equals the range; for example, a range of
            // 240 and an offset of -240. When the bar is collapsed but the view model says not to
            // hide the rail, neither branch runs and the rail keeps its current state.
            if (abs(verticalOffset) == appBarTotalScrollRange && searchViewModel.shouldHideRailOnScrollDown(
                    false)
             ) {
                // if 1st element of recyclerview is visible then force expand the rail

                val firstCompletelyVisibleItemPosn =
                    ((recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1)
                // True when item 0 is completely visible, or when the position is -1 because no
                // linear layout manager is present or nothing is completely visible. Either way the
                // rail is told it is at the top.
                val fCVIP = firstCompletelyVisibleItemPosn < 1

                // shouldExpand decides from dy alone. When it says no, onScroll gets dy plus the
                // at-top flag computed above, and the rail decides its own movement.
                val isExpand = expandCollapseLayout?.shouldExpand(dy) ?: false
                if (isExpand) {
                    expandCollapseLayout?.expand()
                } else {
                    expandCollapseLayout?.onScroll(dy, fCVIP)
                }

            } else if (abs(verticalOffset) != appBarTotalScrollRange) {

                expandCollapseLayout?.reset()
            }
        }

        // Each time the list comes to rest, the completely visible rows are scanned again through
        // notifyCompletelyVisibleItemEvent.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyCompletelyVisibleItemEvent()
            }
        }

    }

    /**
     * Exposed as trackingScrollListener. It shows the scroll-to-top tag while the user scrolls up
     * past a configured row and hides it while scrolling down. headerVisible records what was last
     * animated; canToggleHeader limits the hide above that row to a single animation.
     */
    private val scrollListener2 =
        object : RecyclerView.OnScrollListener() {
            private var headerVisible: Boolean = false
            private var canToggleHeader = true

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val scrollToTopConfigData = searchViewModel.getScrollToTopConfigData()

                // With no scroll-to-top config the state is reset and the button is hidden without
                // animation, so a config that arrives later starts from a hidden button.
                if (scrollToTopConfigData.value == null) {
                    headerVisible = false
                    canToggleHeader = true
                    scrollToTopButton?.run {
                        if (this.visibility == View.VISIBLE) {
                            this.visibility = View.GONE
                        }
                    }
                    return
                }

                // Moves under 10 px in either direction are ignored, so small jitters do not flip
                // the button.
                if (abs(dy) < 10) {
                    return
                }

                val dataList = searchAdapter.items
                // Turns the config's minimum visibility rank into an adapter position. A null or
                // -1 result leaves handled null, which hides the button below.
                val afterPosn = BounceBackHelper.findMinimumVisibilityIndex(
                    searchViewModel.getScrollToTopConfigData().value?.minimumVisibilityRank,
                    dataList
                )

                // stays null when the button visibility could not be evaluated
                val handled = afterPosn?.takeIf { it != -1 }?.let { position ->
                    val firstCompletelyVisibleItemPosn =
                        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: return@let null
                    // True once the first fully shown row is at or past that position, meaning the
                    // user has scrolled beyond it. Example: position 5 and first visible row 7
                    // give true; then dy -20 shows the button and dy 30 hides it.
                    val isInView = firstCompletelyVisibleItemPosn >= position
                    if (isInView) {
                        val scrollingDown = dy > 0
                        if (scrollingDown && headerVisible) {
                            BounceBackHelper.animateVisibility(
                                scrollToTopButton, false
                            )
                            headerVisible = false
                        } else if (!scrollingDown && !headerVisible) {
                            BounceBackHelper.animateVisibility(
                                scrollToTopButton, true
                            )
                            headerVisible = true
                        }
                        canToggleHeader = true
                    } else {
                        if (canToggleHeader) {
                            BounceBackHelper.animateVisibility(
                                scrollToTopButton, false
                            )
                            headerVisible = false
                            canToggleHeader = false
                        }
                    }
                    Unit
                }

                // A missing position or a layout manager that is not linear hides the button at
                // once.
                if (handled == null) {
                    scrollToTopButton?.visibility = View.GONE
                }
            }
        }

    /**
     * updateScrollState removes and reposts onStopScrolling on this handler each time. statusBar
     * therefore returns to light only 300 ms after the last call.
     */
    val scrollStateHandler = Handler(Looper.getMainLooper())
    val onStopScrolling = Runnable {
        statusBar = lightStatusBar
    }

    /**
     * Listener for the loader animation: start makes contentView non-clickable, and cancel makes
     * it clickable again and hides animationView.
     */
    private val loaderAnimatorListener =
        object : Animator.AnimatorListener {
            /**
             * Notifies the start of the animation.
             *
             * @param animation The started animation.
             */
            override fun onAnimationStart(animation: Animator) {
                contentView?.isClickable = false
            }

            /**
             * Notifies the end of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             *
             * @param animation The animation which reached its end.
             */
            override fun onAnimationEnd(animation: Animator) {
                animationView?.c()
            }

            /**
             * Notifies the repetition of the animation.
             *
             * @param animation The animation which was repeated.
             */
            override fun onAnimationRepeat(animation: Animator) {}

            /**
             * Notifies the cancellation of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             *
             * @param animation The animation which was canceled.
             */
            override fun onAnimationCancel(animation: Animator) {
                contentView?.isClickable = true
                animationView?.visibility = View.GONE
            }
        }

    var loadMoreHelper: LoadMoreHelper? = null
    var space: Space? = null
    var storyPiggybackDataList: List<ZStoryPiggybackData>? = null

    lateinit var currentStatusBar: CurrentStatusBar

    final override fun isActionHandlingEnabled() = true

    /**
     * The when picks the first finder whose index equals the tab index, checking type 6, then 4,
     * then 5. The tab data is checked only when that index is 0, that is, when the tab row is the
     * first row. Example: type-4 tabs at row 0 with currentTabIndex 0 check the type-4 data. With
     * no tab rows every finder gives -1, which never matches an index of 0.
     */
    fun refreshStickyHeader(overrideTabSnippetIndex: Int = currentTabIndex) {
        val curTabIndex = overrideTabSnippetIndex
        when (curTabIndex) {
            findTabSnippetType6Index() ->
                if (curTabIndex == 0) {
                    stickyHeaderLogicHandler.checkTabSnippet(getTabSnippetType6Data())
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

        // The tab data check above runs even while detached; only the sticky header update
        // requires the fragment to be added.
        if (!isAdded) return

        // The sticky views are passed as one list, with the action map, the view model's modal
        // map, the second type-5 tab view, the divider and the tab index. updateStickyHeader
        // decides from the adapter which of them show in headerContainer.
        stickyHeaderLogicHandler.updateStickyHeader(headerContainer, adapter, mutableListOf(pillView, imageTextSnippet, tabSnippetType6, stickyTabType5View, tabSnippetType4), stickyViewsActionMap, false, viewModel.modalMap, secondTabSnippetType5, dividerView, curTabIndex)
    }

    var currentTabIndex: Int = 0

    val actionHandlers: HashMap<Type, () -> Unit> = HashMap()

    val lazyAdapter: Lazy<*> = lazy { searchAdapter }
    var bannerGenericHeaderSnippet: GenericHeaderSnippet? = null

    var recyclerViewLayout: FrameLayout? = null
    var contentView: View? = null

    var storyPiggybacks : List<ZStoryPiggybackData>? = null

    var belowSearchBarContainer: FrameLayout? = null
    var actionItemData: ActionItemData? = null

    /**
     * Looks up views on the inflated root. A field stays null when view is null or the id is
     * missing, and later code reaches every field through ?., so that case makes the matching
     * feature do nothing. Order matters where one lookup searches inside another: contentFrame
     * must be set before locationSnippet, and placeholderView before recyclerView and
     * stickyHeaderRoot.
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
        // contentFrame is also what getContentContainer returns, and for events search it stays
        // invisible until the first successful load.
        contentFrame=locationSearchRoot?.findViewById(R.id.location_container)
        spacer=locationSearchRoot?.findViewById(R.id.search_bar_top_spacing)
        secondarySearchBar=locationSearchRoot?.findViewById(R.id.search_edit_text)
        // The location header sits in the location container.
        locationSnippet=contentFrame?.findViewById(R.id.location_snippet)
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

        // The sticky generic header is drawn by its own small list inside placeholderView.
        // onViewInflated gives that list the sticky header adapter and a grid layout manager.
        placeholderView = view?.findViewById(R.id.sticky_generic_header_snippet)
        recyclerView = placeholderView?.findViewById(R.id.sticky_header_container_rv)
        stickyHeaderRoot =
            placeholderView?.findViewById(R.id.sticky_header_root)

    }
    /**
     * Resolves through lazyViewModel to searchViewModel, so viewModel, getViewModel() and
     * searchViewModel all return the same instance.
     */
    val viewModel: SearchViewModel
        get() = this.lazyViewModel.value

    @JvmName("requireViewModel")
    fun getViewModel(): SearchViewModel = viewModel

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
                    return@listener true
                }
            }
            // Without an action item or a context, the activity handles the click.
            activity?.let { CommonUtils.finishActivity(it) }
            true
        }

    /**
     * Returns the first matching row's position, or -1 when none exists. The type-5 and type-6
     * finders below work the same way on the same data list.
     */
    fun findTabSnippetType4Index(): Int {
        return getAdapter().dataList.indexOfFirst { it is TabSnippetDataType4 }
    }

    /**
     * Starts stories only when the fragment is added and its activity is neither finishing nor
     * destroyed; otherwise the request is dropped without effect.
     */
    final override fun openZStories(zStoriesWrapper: ZStoriesPiggybackWrapper) {
        if (isAdded) {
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

    fun findTabSnippetType5Index(): Int {
        return getAdapter().dataList.indexOfFirst { it is TabSnippetType5Data }
    }

    final override fun resetBounceBackRailInteraction() {
        bounceBackManager.isInteractedWithBounceBackRail = false
    }

    /**
     * The as? cast yields null for any row that is not type-6 tab data, so callers get either that
     * data or null.
     */
    fun getTabSnippetType6Data() : TabSnippetType6Data? {
        return CommonUtils.getItemAt(findTabSnippetType6Index(), getAdapter().dataList) as? TabSnippetType6Data
    }

    /**
     * Without a mixed pills action list row there are no filters on screen to keep, so the whole
     * page loads from scratch. With such a row, only the results under the filters reload.
     */
    final override fun refreshOrLoadInitialData() {
        if (getAdapter().dataList.indexOfFirst { it is ActionListType && it.listType == "MIXED_PILLS" } == -1) {
            viewModel.getInitialData()
        } else {
            refreshSearchResults()
        }
    }

    fun findTabSnippetType6Index(): Int {
        return getAdapter().dataList.indexOfFirst { it is TabSnippetType6Data }
    }

    /**
     * Shows the scheduling sheet on the activity's fragment manager, built with the home entry
     * point and the given API data. Its button actions go through ActionCallbackUtils with a
     * callback tied to this fragment. Nothing is shown while detached or while the activity is
     * going away.
     */
    final override fun openOrderSchedulingSelector(data: ApiCallActionData?) {
        if (isAdded) {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                OrderScheduleSelectorFragment.newInstance(
                    OrderScheduleSelectorFragment.InitModel(
                        OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_HOME,
                        data
                    )
                ).apply {
                    listener = object : OrderScheduleSelectorFragment.OnButtonClickListener {
                        override fun onButtonClicked(actionData: ActionItemData) {
                            ActionCallbackUtils.handleAction(
                                actionData,
                                SearchFragmentActionCallback(this@SearchV14Fragment)
                            )
                        }
                    }
                    show(this@run.supportFragmentManager, "OrderSchedulingSelectorFragment")
                }
            }
        }
    }

    var hasLoaded = false
    var job: Job? = null
    var placeholderText: String? = null

    val pageHelper: SearchPageHelper = SearchPageHelper(this)
    val fragmentCallback: FragmentCallback = FragmentCallback(this)

    /**
     * Cancels any scan still running so that only the newest one reports, then launches a new one
     * on lifecycleScope, which ends when the fragment's lifecycle is destroyed. The work starts on
     * Dispatchers.Default, but checkCompletelyVisibleItems switches to Main before reading views.
     * Failures go to FragmentExceptionHandler instead of the thread's default handler.
     */
    fun notifyCompletelyVisibleItemEvent() {
        job?.let { job ->
            if (job.isActive) {
                job.cancel(null)
            }
        }
        val fragment = if (isAdded) this else null
        fragment ?: return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        job = fragment.lifecycleScope.launch(Dispatchers.Default + FragmentExceptionHandler(
                CoroutineExceptionHandler, fragment)) {
            fragment.toroContainer?.let { container ->
                fragment.checkCompletelyVisibleItems(container, fragment.getAdapter(),
                        fragment.expandCollapseLayout, VisibleItemListener(this@SearchV14Fragment))
            }
        }
    }

    final override fun getBackIcon(): String {
        return ResourceUtils.m(R.string.icon_font_back)
    }

    /**
     * Collects what auto-suggestion needs: a back-icon click action carrying the same action data,
     * the search id and page type for tracking, the stripped filters, and the page source. The
     * placeholder text is kept in placeholderText and passed on as the hint.
     */
    fun openAutoSuggestion(actionItemData: ActionItemData?, trackingData: List<TrackingData>?,
                           searchText: String?, isSoundSearch: Boolean?) {
        placeholderText = (actionItemData?.actionData as? OpenSearchClickActionData)?.placeHolder?.text

        val stateProviderData = AutoSuggestionStateProviderData(arrayListOf(NavigationIconData().apply {
            clickAction = ActionItemData(actionData = actionItemData?.actionData)
        }))

        // With tracking data the tap event is sent right away and no source id is passed; without
        // it, the source id is search_bar.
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

        // Opens only while the activity is alive; isSoundSearch is passed on as isForwardNeeded.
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

    /**
     * Pauses the billboard video only when it is visible and playing. When isSearchError is true,
     * the left action also loses its highlight; handlePause passes false.
     */
    fun pauseVideo(isSearchError: Boolean) {
        videoView.let { v ->
            if (v?.visibility == View.VISIBLE) {
                if (v.videoVM?.playerHelper?.isPlaying() == true) {
                    v.videoVM?.pause()
                }
            }
        }
        if (isSearchError)
            setLeftActionHighlight(false)
    }

    /**
     * Plays only when the video is visible, not already playing, and the app bar is fully
     * expanded. The left action is highlighted whenever the video is visible, even when play is
     * skipped.
     */
    fun resumeVideo() {

        // check for visibility
        videoView.let { v ->
            if (v?.visibility == View.VISIBLE) {
                if (v.videoVM?.playerHelper?.isPlaying() == false
                        && appBarData?.currentState == AppBarStateChangeListener.State.EXPANDED)
                    v.videoVM?.play()
                setLeftActionHighlight(true)
            }
        }

    }

    /**
     * The base class handles a location update only while isFragmentVisible is true; otherwise the
     * update is dropped here.
     */
    final override fun handleLocationUpdate(forceUpdate: Boolean) {
        if (isFragmentVisible) {
            super.handleLocationUpdate(forceUpdate)
        }
    }

    private val lazyViewModel: Lazy<SearchViewModel> = lazy {
        searchViewModel
    }

    /**
     * Applies one load state from the view model to the screen. Within each status, the request
     * type picks the behaviour. A full load clears the list and shows the overlay, a load more
     * uses the footer row, and a filter load with shouldReloadDataBelowFilter keeps every row
     * above the mixed pills and replaces only the rows below.
     */
    fun handleResource(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                @Suppress("UNCHECKED_CAST")
                val list = resource.data!! as List<UniversalRvData>
                nitroOverlay?.setOverlayType(0)
                // For events search, contentFrame was made invisible in onViewInflated and becomes
                // visible from the first successful load.
                if (initModel?.searchType == SearchResultType.EVENTS) {
                    contentFrame?.visibility = View.VISIBLE
                }
                getAdapter().updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                val hasTabSnippetActive = getViewModel().hasTabSnippetActive()
                val isTabSnippetType6 = getViewModel().baseTabSnippet is TabSnippetType6Data
                val isTabSnippetType4 = getViewModel().baseTabSnippet is TabSnippetDataType4
                val isTabSnippetType5 = getViewModel().baseTabSnippet is TabSnippetType5Data
                val isTabSnippetType3 = getViewModel().baseTabSnippet is TabSnippetType3Data
                val spacingExtra = R.dimen.sushi_spacing_extra
                val spacingMacro = R.dimen.sushi_spacing_macro
                val spacingBase = R.dimen.sushi_spacing_base
                // Spacing around the header views depends on which tab snippet is active
                if (hasTabSnippetActive && isTabSnippetType6) {
                    val offset = (getViewModel().baseTabSnippet as? TabSnippetType6Data)?.offset
                    pillView?.setMarginsRes(top = spacingMacro)
                    if ((getViewModel().baseTabSnippet as? TabSnippetType6Data)?.offset != null) {
                        toroContainer?.setMarginsRes(top = R.dimen.sushi_spacing_mini)
                        tabSnippetType6?.setPadding(
                            0,
                            if (offset != null) {
                                dpToPx(offset) / 2
                            } else {
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            },
                            0,
                            if (offset != null) {
                                dpToPx(offset) / 2
                            } else {
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            },
                        )
                    } else {
                        toroContainer?.setMarginsRes(top = spacingExtra)
                        tabSnippetType6?.setMarginsRes(top = spacingBase)
                    }
                } else if (hasTabSnippetActive && isTabSnippetType4) {
                    toroContainer?.setMarginsRes(top = spacingMacro)
                    pillView?.setMarginsRes(top = spacingBase)
                    tabSnippetType4?.setPaddingRes(top = spacingBase)
                } else {
                    // Type-5 tabs that stick on scroll only move the pills down. Type-3 tabs pull
                    // the list up to femto spacing. Every other case gives the list extra spacing
                    // and the pills macro spacing.
                    val sticksToTop = hasTabSnippetActive && isTabSnippetType5 &&
                        getViewModel().baseTabSnippet?.tabConfig?.shouldStickToTopOnScroll == true
                    if (sticksToTop) {
                        pillView?.setMarginsRes(top = spacingBase)
                    } else if (hasTabSnippetActive && isTabSnippetType3) {
                        toroContainer?.setMarginsRes(top = R.dimen.sushi_spacing_femto)
                        pillView?.setMarginsRes(top = spacingMacro)
                    } else {
                        toroContainer?.setMarginsRes(top = spacingExtra)
                        pillView?.setMarginsRes(top = spacingMacro)
                    }
                }
                // Request type, search id and search type are sent with the no-restaurant-card
                // check on this page's rows.
                val trackingMap = hashMapOf(
                    "REQUEST_TYPE" to getViewModel().requestType.toString(),
                    "SEARCH_ID" to getViewModel().searchID.toString(),
                    "SEARCH_TYPE" to initModel?.searchType.toString(),
                )
                BounceBackHelper.trackIfNoResCard("SEARCH_PAGE_NO_RES_CARD", trackingMap, list)
                when (getViewModel().requestType) {
                    // Pull to refresh replaces every row with the new list and stops the refresh
                    // spinner.
                    RequestType.PULL_TO_REFRESH -> {
                        onResultsFetched()
                        swipeRefreshLayout?.isRefreshing = false
                        getAdapter().setData(list)
                        BounceBackHelper.onSnippetsLoaded(bounceBackManager)
                    }
                    RequestType.LOAD_MORE -> {
                        onResultsFetched()
                        // When the view model reloads below the filters, the next page repeats the
                        // header rows and pills. Only what comes after the pills is appended.
                        if (getViewModel().shouldReloadDataBelowFilter()) {
                            // Only the items after the mixed pills are appended
                            val newItems = list.toMutableList()
                            val pillsIndex = list.indexOfFirst {
                                it is ListTypeData && it.listType == "MIXED_PILLS"
                            }
                            val firstIndexBelowPills = pillsIndex + 1
                            try {
                                // Example: a page [banner, pills, r1, r2] has pillsIndex 1, so
                                // rows 0 and 1 are dropped and r1, r2 are appended. With no pills
                                // row the index is -1, the removed range is empty and the whole
                                // page is appended. If removal throws, the unfiltered page is
                                // appended instead.
                                newItems.removeAll(newItems.subList(0, firstIndexBelowPills).toSet())
                                HelperAdapter.appendItems(getAdapter(), newItems)
                            } catch (e: Exception) {
                                CommonsLogger.logException(e)
                                HelperAdapter.appendItems(getAdapter(), list)
                            }
                        } else {
                            HelperAdapter.appendItems(getAdapter(), list)
                        }
                    }
                    RequestType.NORMAL, RequestType.TAB_REFRESH -> {
                        // onInitialDataRendered runs once the new rows have been laid out. Before
                        // that, the view model's saved scroll state is restored onto the fresh
                        // data.
                        toroContainer?.runAfterLayout {
                            getViewModel().onInitialDataRendered()
                        }
                        getAdapter().setData(list)
                        toroContainer?.layoutManager?.onRestoreInstanceState(getViewModel().preFetchedResultCurrentState)
                        handler.postDelayed(menuCartHelper, 600L)
                        BounceBackHelper.onSnippetsLoaded(bounceBackManager)
                        // With tag data the button is bound and its taps go to TagClickListener.
                        // Every normal load then starts with the button hidden, and its visibility
                        // changes only through scrollListener2.
                        val scrollToTopConfig: ScrollToTopConfig? = getViewModel().scrollToTopConfigData.value
                        val tagData = scrollToTopConfig?.tagData
                        var clickListenerSet = false
                        if (tagData != null) {
                            BounceBackHelper.bindTag(tagData, scrollToTopButton)
                            scrollToTopButton?.let {
                                it.setOnClickListener(TagClickListener(tagData, this))
                                clickListenerSet = true
                            }
                        }
                        if (!clickListenerSet) {
                            toroContainer?.addOnScrollListener(scrollListener2)
                        }
                        scrollToTopButton?.visibility = View.GONE
                    }
                    RequestType.FILTERS -> {
                        onResultsFetched()
                        // Example: current rows [banner, pills, a, b] and a new list [banner2,
                        // pills2, c, d, e] give [banner, pills2, c, d, e], so the rows above the
                        // pills stay as they were. If the new list has no pills row, subList(-1,
                        // …) throws and the catch sets the whole new list.
                        if (getViewModel().shouldReloadDataBelowFilter()) {
                            // Replace everything from the mixed pills onwards with the new results
                            val pillsIndex = getAdapter().items.indexOfFirst {
                                it is ListTypeData && it.listType == "MIXED_PILLS"
                            }
                            if (pillsIndex != -1) {
                                try {
                                    val items = getAdapter().items
                                    val oldItems = items.subList(pillsIndex, getAdapter().itemCount)
                                    items.removeAll(oldItems.toSet())
                                    val newPillsIndex = list.indexOfFirst {
                                        it is ListTypeData && it.listType == "MIXED_PILLS"
                                    }
                                    items.addAll(list.subList(newPillsIndex, list.size))
                                    getAdapter().k(pillsIndex, getAdapter().itemCount)
                                } catch (e: Exception) {
                                    CommonsLogger.logException(e)
                                    getAdapter().setData(list)
                                }
                            } else {
                                getAdapter().setData(list)
                            }
                        } else {
                            getAdapter().setData(list)
                        }
                        BounceBackHelper.onSnippetsLoaded(bounceBackManager)
                    }
                    else -> {}
                }
                // The rendered event is sent only when SearchTrackingHelper allows it for this
                // page source. resultCount is the size of this page's list, header rows included.
                val source = autoSuggestionPageSource
                val searchId = getViewModel().searchID
                val searchKeyword = getViewModel().searchKeyword
                val resultCount = list.size
                if (SearchTrackingHelper.shouldTrackResultRendered(source)) {
                    val builder = SearchEventTable.Builder()
                    builder.eventName = "SearchResultRendered"
                    builder.searchId = searchId
                    builder.searchKeyword = searchKeyword
                    builder.pageType = "SEARCH"
                    builder.resultCount = resultCount.toString()
                    Jumbo.sendEvent(builder.build())
                }
                // A type-59 snippet that sticks on top and has a second button pulls the list up
                // to femto spacing and loses its own padding.
                val stickySnippet = getAdapter().items.firstOrNull {
                    it is V2ImageTextSnippetDataType59
                } as? V2ImageTextSnippetDataType59
                if (stickySnippet?.shouldStickOnTop == true && stickySnippet.button2Data != null) {
                    toroContainer?.setMarginsRes(top = R.dimen.sushi_spacing_femto)
                    imageTextSnippet?.setPadding(0, 0, 0, 0)
                }
                // The refresh spinner stops after every success, whatever the request type.
                swipeRefreshLayout?.isRefreshing = false
            }
            Resource.Status.LOADING -> {
                when (getViewModel().requestType) {
                    RequestType.PULL_TO_REFRESH -> {
                        nitroOverlay?.setOverlayType(0)
                    }
                    RequestType.LOAD_MORE -> {
                        getAdapter().updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.STARTED,
                            HomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS(defaultColor),
                        )
                    }
                    // A full load clears both the pill row and the list before the overlay shows,
                    // so no old row stays visible beneath it.
                    RequestType.NORMAL -> {
                        pillView?.adapter?.clearData()
                        getAdapter().clearData()
                        nitroOverlay?.setOverlayType(3)
                    }
                    RequestType.FILTERS -> {
                        // While filtered results load, the rows below the pills are swapped for
                        // four shimmer cards. Example: [banner, pills, a, b, c] becomes [banner,
                        // pills, s, s, s, s]. With no pills row, pillsIndex is -1 and
                        // firstIndexBelowPills is 0, so every row is replaced.
                        if (getViewModel().shouldReloadDataBelowFilter()) {
                            val pillsIndex = getAdapter().items.indexOfFirst {
                                it is ListTypeData && it.listType == "MIXED_PILLS"
                            }
                            // The header counts as stuck when its top on screen is at or above the
                            // toolbar's bottom and the list has scrolled at all. The list then
                            // jumps back to the pills so the shimmer cards show under them.
                            val location = IntArray(2)
                            stickyHeadContainer?.getLocationOnScreen(location)
                            val stickyHeaderTop: Int? = getSafely(1, location.toList())
                            val toolbarBottom = toolbar?.getScreenBottom()
                            // Bring the pills back to the top when the header is stuck below the toolbar
                            val isHeaderStuck = toolbarBottom != null && stickyHeaderTop != null &&
                                stickyHeaderTop <= toolbarBottom &&
                                toroContainer?.computeVerticalScrollOffset() != 0
                            if (isHeaderStuck) {
                                toroContainer?.scrollToPosition(pillsIndex)
                            }
                            val firstIndexBelowPills = pillsIndex + 1
                            try {
                                val items = getAdapter().items
                                val oldItems = items.subList(firstIndexBelowPills, getAdapter().itemCount)
                                items.removeAll(oldItems.toSet())
                                val shimmers = ArrayList<UniversalRvData>(4)
                                for (i in 0 until 4) {
                                    shimmers.add(ShimmerSnippetV2ResCardType11())
                                }
                                items.addAll(shimmers)
                                getAdapter().k(
                                    firstIndexBelowPills,
                                    getAdapter().itemCount - firstIndexBelowPills - 1,
                                )
                            } catch (e: Exception) {
                                // If swapping in the shimmer cards throws, the loading shimmer
                                // shows in the load-more row instead.
                                CommonsLogger.logException(e)
                                getAdapter().updateLoadMoreState(
                                    UniversalAdapter.LoadMoreRequestState.STARTED,
                                    HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(defaultColor),
                                )
                            }
                        } else {
                            getAdapter().updateLoadMoreState(
                                UniversalAdapter.LoadMoreRequestState.STARTED,
                                HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(defaultColor),
                            )
                        }
                    }
                    // The loader background turns transparent when the page has a background
                    // gradient and uses defaultColor otherwise.
                    RequestType.TAB_REFRESH -> {
                        val backgroundColor = if (getViewModel().pageBgGradientLD.value == null) {
                            defaultColor
                        } else {
                            ResourceUtils.getColor(R.color.color_transparent)
                        }
                        getAdapter().updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.STARTED,
                            HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(backgroundColor),
                        )
                    }
                    else -> {}
                }
            }
            Resource.Status.ERROR -> {
                val errorMessage = resource.message
                when (getViewModel().requestType) {
                    // A failed pull to refresh stops the spinner and turns the overlay into its
                    // error view with the message from createNoContentData.
                    RequestType.PULL_TO_REFRESH -> {
                        swipeRefreshLayout?.isRefreshing = false
                        nitroOverlay?.let { overlay ->
                            val data = overlay.getData()
                            if (data != null) {
                                data.setOverlayType(1)
                                data.setSizeType(5)
                                data.setNoContentViewData(createNoContentData(errorMessage))
                            }
                            overlay.setItem(data)
                        }
                    }
                    RequestType.LOAD_MORE -> {
                        // Shimmer cards left from a filter load are removed, from the first one to
                        // the end of the list, before the error row shows.
                        if (getViewModel().shouldReloadDataBelowFilter()) {
                            // Drop the shimmers that were added while loading
                            val shimmerIndex = getAdapter().items.indexOfFirst {
                                it is ShimmerSnippetV2ResCardType11
                            }
                            val items = getAdapter().items
                            if (shimmerIndex != -1) {
                                try {
                                    val shimmers = items.subList(shimmerIndex, items.size)
                                    items.removeAll(shimmers.toSet())
                                    getAdapter().k(shimmerIndex, getAdapter().itemCount)
                                } catch (e: Exception) {
                                    CommonsLogger.logException(e)
                                }
                            }
                        }
                        getAdapter().updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.ERROR,
                            HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(defaultColor),
                            errorMessage,
                        )
                    }
                    RequestType.NORMAL -> {
                        nitroOverlay?.let { overlay ->
                            val data = overlay.getData()
                            if (data != null) {
                                data.setOverlayType(1)
                                data.setSizeType(5)
                                data.setNoContentViewData(createNoContentData(errorMessage))
                            }
                            overlay.setItem(data)
                        }
                    }
                    // With reload below filters, the error goes to the full overlay and a tap on
                    // it refreshes the page data. Otherwise the error sits in the load-more row,
                    // and a tap there reaches LoadMoreProvider as FILTER_ERROR, which retries the
                    // filters.
                    RequestType.FILTERS -> {
                        if (getViewModel().shouldReloadDataBelowFilter()) {
                            nitroOverlay?.let { overlay ->
                                val data = overlay.getData()
                                if (data != null) {
                                    data.setOverlayType(1)
                                    data.setSizeType(5)
                                    data.setNoContentViewData(createNoContentData(errorMessage))
                                }
                                overlay.setItem(data)
                            }
                            nitroOverlay?.setOverlayClickInterface {
                                getViewModel().refreshPageData()
                            }
                        } else {
                            getAdapter().updateLoadMoreState(
                                UniversalAdapter.LoadMoreRequestState.ERROR,
                                HomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR(errorMessage),
                            )
                        }
                    }
                    // Message and retry colours come from the view model's refresh error config,
                    // resolved with the context and null when detached. A retry tap reaches
                    // LoadMoreProvider as TAB_REFRESH_ERROR and refreshes the page with tab and
                    // filters.
                    RequestType.TAB_REFRESH -> {
                        val backgroundColor = if (getViewModel().pageBgGradientLD.value == null) {
                            defaultColor
                        } else {
                            ResourceUtils.getColor(R.color.color_transparent)
                        }
                        val messageColor = context?.getColorFromData(
                            getViewModel().refreshErrorConfig?.message?.color,
                        )
                        val retryButtonColor = context?.getColorFromData(
                            getViewModel().refreshErrorConfig?.retryButton?.color,
                        )
                        getAdapter().updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.ERROR,
                            HomeLoadMoreViewHolder.PayloadLoadingView.TAB_REFRESH_ERROR(
                                errorMessage,
                                backgroundColor,
                                messageColor,
                                retryButtonColor,
                            ),
                        )
                    }
                    else -> {}
                }
                // Inside a SearchV14BottomSheetFragment, the sheet's content height is set to the
                // list's current measured height. The call is posted on the sheet's view, so it
                // runs after the current pass.
                toroContainer?.let { container ->
                    val bottomSheet = parentFragment as? SearchV14BottomSheetFragment
                    if (bottomSheet != null) {
                        val measuredHeight = container.measuredHeight
                        bottomSheet.view?.post {
                            bottomSheet.setContentHeight(measuredHeight, true)
                        }
                    }
                }
                swipeRefreshLayout?.isRefreshing = false
            }
            else -> {}
        }
    }

    var goldToggle: GoldToggleView? = null

    override fun onTabSnippetDataReady(
        baseTabSnippetData: BaseTabSnippet,
        searchText: String?,
        fromFilterShown: Boolean,
        shouldResetTabData: Boolean,
        sendZMetaDataId: Boolean?,
        isInitialLoad: Boolean?,
    ) {
        // Unless this is the initial load, the search bar shows searchText or, when that is null,
        // the bar's current text, falling back to an empty string.
        if (isInitialLoad != true) {
            var searchTextTemp: String? = searchText
            if (searchTextTemp == null) {
                searchTextTemp = searchBarData?.searchText?.text ?: ""
            }
            setSearchBarText(searchTextTemp)
        }
        // Finds the tab row by its id; index stays -1 when the row is not in the list. Both reload
        // paths post their call on the list, so it runs after the work already queued on the main
        // thread.
        if (viewModel.shouldReloadDataBelowFilter()) {
            var index = -1
            var tempCount = 0
            for (i in adapter.items) {
                if ((i as? BaseTabSnippet)?.id == baseTabSnippetData.id) {
                    index = tempCount
                    break
                }
                tempCount++
            }
            toroContainer?.post {
                viewModel.reloadDataBelowFilter(index)
            }
        } else if (viewModel.shouldAllowInitTabCall()) {
            toroContainer?.post {
                viewModel.makeInitTabCall(fromFilterShown, shouldResetTabData, sendZMetaDataId, false)
            }
            // The preloaded response is reset right away, before the posted init tab call runs.
            viewModel.resetPreloadedResponse()
        }
    }

    /**
     * Delay in ms is data.delay seconds × 1000 when set, otherwise the second argument, otherwise
     * 0. Example: delay 2 gives 2000 ms; no delay with 100 gives 100 ms.
     */
    fun postRemoveBounceBackSnippet(
        data: RemoveBounceBackSnippetActionData,
        trackingId: Long?
        ) {
        handler.postDelayed(
            {
                viewModel.handleRemoveBounceBackSnippetAction(data)
            },
            data.delay?.let { it * 1000 }?.toLong() ?: trackingId ?: 0L
        )
    }

    /**
     * Feeds countOfBounceBackRails.
     */
    override fun onBounceBackRailShown() {
        bounceBackManager.countOfBounceBackRailsShown++
    }

    /**
     * Puts back a plain DefaultItemAnimator unless one is already set. It runs when the
     * bounce-back animator finishes, and on resume when no add action is pending.
     */
    fun ensureDefaultItemAnimator() {
        if ((toroContainer?.itemAnimator) !is DefaultItemAnimator) {
            toroContainer?.itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * Acts only while attached with a live activity. The scroll waits for the list's next layout,
     * so positions match the latest data.
     */
    override fun handleScrollToItem(actionData: ScrollToItemActionData) {
        if (this.isAdded) {
            val activity = this.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                toroContainer?.let {
                    ViewUtils2.postAfterLayout(it) {
                        scrollToItem(this@SearchV14Fragment, actionData)
                    }
                }
            }
        }
    }

    /**
     * Status bar icons follow the style. For events search the bar colour is also set: white for
     * light, black for dark. Nothing happens without a live activity.
     */
    fun updateStatusBarStyle(currentStatusBar: CurrentStatusBar) {
        activity?.let { activityTemp ->
            val activity = activityTemp.takeIf {
                it.isFinishing.not() && !it.isDestroyed
            } ?: return
            if (currentStatusBar === CurrentStatusBar.LIGHT) {
                if (initModel?.searchType == SearchResultType.EVENTS) {
                    ViewUtils.setStatusBarColor(this.activity, ResourceUtils.getColor(R.color.sushi_white))
                }
                StatusBarUtils.applyLightStatusBar(activity)
            } else {
                if (initModel?.searchType === SearchResultType.EVENTS) {
                    ViewUtils.setStatusBarColor(this.activity, ResourceUtils.getColor(R.color.sushi_black))
                }
                StatusBarUtils.applyDarkStatusBar(activity)
            }
        }
    }

    override fun onSearchCleared() {
    }

    override suspend fun runAnimation(
        target: ZTouchInterceptRecyclerView,
        adapter: UniversalAdapter,
        exclude: View?,
        animateIn: (List<UniversalRvData>) -> Unit,
        animatedInVisibleRange: (List<UniversalRvData>) -> Unit,
        animateOut: (List<UniversalRvData>) -> Unit,
        markVisibilityChange: ((List<UniversalRvData>) -> Unit)?,
    ) {
        animController.runAnimation(
            target, adapter, exclude, animateIn, animatedInVisibleRange, animateOut, markVisibilityChange)
    }

    /**
     * While the view is at least resumed, the view model receives null; otherwise it receives the
     * action itself. onResume later reads getAddBounceBackSnippetAction and acts on it when it has
     * not been consumed.
     */
    override fun handleAddBounceBackSnippet(addBounceBackSnippetActionData: AddBounceBackSnippetActionData) {
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            viewModel.handleAddBounceBackSnippetAction(null)
        } else {
            viewModel.handleAddBounceBackSnippetAction(addBounceBackSnippetActionData)
        }
    }

    /**
     * Highlighted means a half-transparent black shape with micro padding on every side; otherwise
     * both the background and the padding are cleared. Nothing happens without a location snippet
     * or its left action view.
     */
    fun setLeftActionHighlight(isHighlighted: Boolean) {
        locationSnippet?.let {
            it.findViewById<View>(R.id.left_action)?.apply {
                if (isHighlighted) {
                    ViewUtils2.setBackgroundWithShape(
                        this,
                        ResourceUtils.getColor(R.color.color_black_trans_fifty),
                        null,
                        null
                    )
                    val padding =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    setPadding(padding, padding, padding, padding)
                } else {
                    background = null
                    setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Acts only inside a BaseAppCompactActivity. The container is made visible before the helper
     * updates the bar.
     */
    override fun showAeroBar() {
        (activity as? BaseAppCompactActivity)?.apply {
            aerobarContainer?.visibility = View.VISIBLE
            AeroBarHelper.updateAeroBar(this, false, false)
        }
    }

    override val countOfBounceBackRails: Int
        get() = bounceBackManager.countOfBounceBackRailsShown

    override val isScrollDirectionDown: Boolean
        get() = scrollDirectionListener.isScrollingDown

    /**
     * The title, underline and third action always take the colour. The second action takes it
     * only when the header data's second right icon (index 1) asks to change colour on scroll.
     */
    fun updateHeaderColor(bgColor: Int) {
        locationSnippet?.let {
            val autoSuggestionStateProviderData =
                viewModel.headerDataLD.value
            val hasShareButton =
                ListUtils2.safeGet(
                    1,
                    autoSuggestionStateProviderData?.rightIcons
                )?.shouldChangeColorOnScroll == true
            if (hasShareButton) {
                it.setSecondActionColor(bgColor)
            }
            it.setTitleColor(bgColor)
            it.setUnderlineColor(bgColor)
            it.setThirdActionColor(bgColor)
        }
    }

    override fun getPageName(): String {
        return ""
    }

    /**
     * True when a bounce-back snippet with this tracking id is already recorded in the manager's
     * map.
     */
    override fun containsBounceBackKey(trackingId: String?): Boolean {
        return bounceBackManager.bounceBackMap.containsKey(trackingId)
    }

    /**
     * Both listeners are detached before setText, so setting the text triggers neither. Afterwards
     * a tap reopens auto-suggestion prefilled with this text, and typing goes to
     * onSearchTextChanged.
     */
    fun setSearchBarText(text: String?) {
        searchBar?.setDisabledWithClickListener(null)
        searchBar?.setOnTextChangeListener(null)
        searchBar?.setText(text)
        searchBar?.setDisabledWithClickListener {
            goToSearchWithPrefillData(text)
        }
        searchBar?.setOnTextChangeListener {
            onSearchTextChanged(it)
        }
    }

    /** Reloads the results below the filters, keeping the page's header rows. */
    fun refreshSearchResults() = viewModel.getDataWithAppliedFilters()

    /** A page of results arrived, so the list may ask for the next one. */
    fun onResultsFetched() = getAdapter().updateLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.FINISHED)

    /** The page pauses its billboard video. */
    fun handlePause() = pauseVideo(false)

    /** The bounce-back rows are in: the list's usual item animator comes back. */
    fun onBounceBackAnimationEnd() = ensureDefaultItemAnimator()

    /** Sets up the result list and its decorations. */
    fun setupViews() = setupRecyclerView()

    /** Opens auto-suggestion as a search bar click does, with [text] filled in. */
    fun goToSearchWithPrefillData(text: String?) =
        openAutoSuggestion(searchBarData?.actionItemData, searchBarData?.trackingDataList, text, viewModel.enableAutoCompleteFlag)

    /** Clearing the bar's text clears the search. */
    fun onSearchTextChanged(text: String) {
        if (text.isEmpty()) onSearchCleared()
    }

    /**
     * Wraps the container in a new GoldToggleView on each call. The toggle shows only when
     * toggleData is non-null, and each tap reloads the initial results.
     */
    fun setupGoldToggle(toggleData: ToggleData?) {
        goldToggle = goldToggleContainer?.let { GoldToggleView(it) }
        goldToggle?.setData(toggleData) { _, _ ->
            goldToggleClickAction(toggleData)
        }
        if (toggleData != null) {
            goldToggle?.show()
        }
        goldToggle?.source = "search"
    }

    /**
     * The snippet is updated through BounceBackHelper; the completely visible rows are then
     * scanned again, since the updated row may have changed what shows.
     */
    override fun onSnippetUpdated(updateSnippetActionData: UpdateSnippetActionData) {
        BounceBackHelper.handleUpdateSnippetAction(
            this,
            toroContainer,
            adapter,
            updateSnippetActionData
        )
        notifyCompletelyVisibleItemEvent()
    }

    override fun onVisibleRangeChanged(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: (Container) -> Unit,
        minVisibilityRange: (Container) -> Unit,
    ) {
        animController.onVisibleRangeChanged(type, adapter, recyclerView, view, excludeArea, minVisibilityRange)
    }

    override fun getTrackingPageName(): String {
        return ""
    }

    /**
     * Prepares toroContainer for the results. The height override, decorations, video playback,
     * layout manager, adapter, paging, footer, overlay, sticky header and scroll listeners are set
     * up in that order.
     */
    open fun setupRecyclerView() {
        // The list takes its height from initModel only when no bottom sheet height ratio is set;
        // a null height keeps the current value.
        if (initModel?.fixHeightRatioForBottomSheet == null) {
            toroContainer?.let { container ->
                val layoutParams = container.layoutParams?.apply {
                    height = initModel?.height ?: height
                }
                container.layoutParams = layoutParams
            }
        }
        // Drop decorations left over from an earlier setup before adding new ones
        while ((toroContainer?.itemDecorationCount ?: 0) > 0) {
            toroContainer?.removeItemDecorationAt(0)
        }
        toroContainer?.let { container ->
            container.setCacheManager(CacheManager.DEFAULT)
            container.setPlayerSelector(VideoUtils.playerSelector)
            container.isPlaybackEnabled = true
        }
        val adapter = getAdapter()
        // An IndexOutOfBoundsException thrown during layout is logged and the layout pass is
        // abandoned instead of crashing; other exceptions still propagate.
        val manager: LinearLayoutManager = object : LinearLayoutManager(context) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                    CommonsLogger.logException(e)
                }
            }
        }
        manager.recycleChildrenOnDetach = true
        toroContainer?.layoutManager = manager
        toroContainer?.adapter = adapter
        toroContainer?.setHasFixedSize(true)
        // The adapter gets a fresh shared view pool on each setup.
        val pool = RecyclerView.RecycledViewPool()
        adapter.recyclerViewPool = pool
        adapter.setLoadMoreProvider(LoadMoreProvider())
        // The footer row appears once there are no more pages and the view model allows a footer.
        // Without footer data from the view model, the default logo footer is used.
        adapter.setFooterProvider(object : FooterProviderType2 {
            override fun isFooterEnabled(): Boolean {
                return !getViewModel().hasMore && getViewModel().shouldShowFooter()
            }

            override fun getFooterData(): UniversalFooterViewRenderer.FooterData {
                return getViewModel().footerData
                    ?: FooterSnippetType2Data(imageRes = R.drawable.zomato_footer_logo)
            }
        })
        setupItemDecorations()
        // The first overlay state uses the home order shimmer layout, and a tap on the overlay
        // asks the view model to retry.
        nitroOverlay?.let { overlay ->
            val data = NitroOverlayData()
            data.overlayType = 3
            data.sizeType = 1
            data.shimmerLayoutID = R.layout.shimmer_home_order
            overlay.setItem(data)
        }
        nitroOverlay?.setOverlayClickInterface {
            getViewModel().retry()
        }
        stickyHeadContainer?.setDataCallback(StickyHeaderDataCallback(this))
        // Pins rows of the listed types below the top when they scroll past. The mixed pills list
        // type is the pill row it keys on. The decoration is kept in stickyHeader so that
        // handleFilterReload can turn stickiness off.
        stickyHeader = stickyHeadContainer?.let { container ->
            StickyHeadItemDecoration(
                container,
                "MIXED_PILLS",
                false,
                listOf(
                    HorizontalPillRvData::class.java,
                    V2ImageTextSnippetDataType59::class.java,
                    InfoRailType5Data::class.java,
                    TabSnippetType6Data::class.java,
                    TabSnippetDataType4::class.java,
                    TabSnippetType5Data::class.java
                ),
                this
            ).also { decoration ->
                toroContainer?.addItemDecoration(decoration)
            }
        }
        loadMoreHelper = toroContainer?.let { RecyclerViewHelper(it) }
        toroContainer?.addOnScrollListener(scrollDirectionListener)
        toroContainer?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State 1 is a user drag, which tells a scroll-aware aero bar that scrolling
                // started. State 0 is idle, which rescans the visible rows. Settling does nothing
                // here.
                if (newState != 0) {
                    if (newState == 1) {
                        val viewHolder: BaseAeroBarViewHolder? = AeroBarHelper.aeroBarViewHolder
                        if (viewHolder is ScrollAwareAeroBarViewHolder) {
                            viewHolder.onScrollStarted()
                        }
                    }
                } else {
                    notifyCompletelyVisibleItemEvent()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The threshold is scrollThresholdFactor × 100 px: at the default 0 every event
                // passes, while 0.2 would ignore moves under 20 px. Downward moves hide the aero
                // bar; upward or zero moves show it.
                if (abs(dy) < scrollThresholdFactor * 100) {
                    return
                }
                if (dy > 0) {
                    animateAeroBar(false)
                } else {
                    animateAeroBar(true)
                }
            }
        })
        toroContainer?.addOnScrollListener(pageScrollListener)
        // The tracking listener is removed first so this call never leaves two copies of it on the
        // list.
        toroContainer?.removeOnScrollListener(trackingScrollListener)
        toroContainer?.addOnScrollListener(trackingScrollListener)
    }

    /**
     * Same pattern as the add action: while the view is resumed the view model receives null,
     * otherwise the action itself.
     */
    override fun onScrollToBounceBack(actionData: ScrollToBounceBackSnippetActionData) {
        if (viewLifecycleOwner.lifecycle.currentState
                .isAtLeast(Lifecycle.State.RESUMED)
        ) {
            getViewModel().handleScrollToBounceBackSnippetAction(null)
        } else {
            getViewModel().handleScrollToBounceBackSnippetAction(actionData)
        }
    }

    /**
     * Three decorations are added: extra spacing via HomeSpacingConfigV2, a per-row background,
     * and per-row decoration data. The background provider answers only the colour: a row that
     * provides a background colour gets it resolved through the context, and every other row, or a
     * detached fragment, gets null.
     */
    open fun setupItemDecorations() {
        toroContainer?.addItemDecoration(
            SpacingItemDecoration(
                HomeSpacingConfigV2(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    getAdapter()
                )
            )
        )
        toroContainer?.addItemDecoration(
            SnippetBackgroundItemDecoration(
                object : SnippetBackgroundItemDecoration.Provider {
                    override fun getConfig(): SnippetBackgroundItemDecoration.Config? {
                        return null
                    }

                    override fun getBorderColor(position: Int): Int? {
                        return null
                    }

                    override fun getGroupId(position: Int): String? {
                        return null
                    }

                    override fun getBottomOffset(position: Int): Float? {
                        return null
                    }

                    override fun getCornerRadius(position: Int): CornerRadiusData? {
                        return null
                    }

                    override fun getElevation(position: Int): Float? {
                        return null
                    }

                    override fun shouldDraw(position: Int): Boolean? {
                        return null
                    }

                    override fun getTopOffset(position: Int): Float? {
                        return null
                    }

                    override fun getBackgroundColor(position: Int): Int? {
                        val item = getItemAt(position, getAdapter().items)
                        return (item as? BackgroundColorProvider)?.bgColor?.let { bgColor ->
                            context?.let { context ->
                                context.getColorFromData(bgColor)
                            }
                        }
                    }

                    override fun getItemSpacingConfig(position: Int): ItemSpacingConfig? {
                        return null
                    }

                    override fun getDecorationData(position: Int): SnippetDecorationData? {
                        return null
                    }
                }
            )
        )
        toroContainer?.addItemDecoration(
            SnippetDataItemDecoration(object : SnippetDataItemDecoration.Provider {
                // A row that is not SnippetDecorationData gets null and so no decoration.
                override fun getItemDecorationData(position: Int): SnippetDecorationData? {
                    return getItemAt(position, getAdapter().items) as? SnippetDecorationData
                }
            })
        )
    }

    /**
     * Null when there is no list or layout manager.
     */
    override fun getCurrentState(): Parcelable? {
        return toroContainer?.layoutManager?.onSaveInstanceState()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_search_v_fourteen
    }

    /**
     * Reports true even when the scroll throws; the exception is only logged.
     */
    override fun goToTopLevel(): Boolean {
        return try {
            RecyclerViewScrollHelper.scrollToTop(toroContainer, getAdapter())
            true
        } catch (e: Exception) {
            CommonsLogger.logException(e)
            true
        }
    }

    /**
     * Pill rows get base spacing; every other row gets 0.
     */
    override fun getItemSpacing(position: Int): Int {
        return if (getAdapter().getItem(position) is HorizontalPillRvData)
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        else 0
    }

    /**
     * Sends the completed event at most once per fragment, guarded by hasLoaded, and only when the
     * last position is above 0 and not past the duration. An unknown duration counts as 0, so no
     * event is sent then. The position goes along as var4.
     */
    fun trackVideoCompleted() {
        val videoData =
            getViewModel().billBoardProvider.value?.billBoardInfo?.media?.mediaData as? NetworkVideoData

        videoData?.let { data ->
            val lastPosition: Long = videoView?.videoVM?.seekbarProgress?.position ?: 0L
            val totalDuration: Long? =
                videoView?.videoVM?.seekbarProgress?.duration

            if (!hasLoaded && lastPosition > 0L && lastPosition <= (totalDuration ?: 0L)) {
                hasLoaded = true
                VideoEventTracker.trackEvent(
                    data,
                    "completed",
                    mapOf("var4" to lastPosition)
                )
            }
        }
    }

    /**
     * Text from the voice sheet opens auto-suggestion like a search bar tap, with the view model's
     * autocomplete flag as the forward flag.
     */
    override fun onInputSubmitted(input: String) {
        openAutoSuggestion(
            searchBarData?.actionItemData,
            searchBarData?.trackingDataList,
            input,
            getViewModel().enableAutoCompleteFlag
        )
    }

    override fun getBounceBackCount(): Int {
        return bounceBackManager.bounceBackMap.size
    }

    /**
     * Acts only inside a BaseAppCompactActivity: the container is hidden before the helper hides
     * the bar.
     */
    override fun hideAeroBarContainer() {
        val activity = activity as? BaseAppCompactActivity
        activity?.let {
            aerobarContainer?.visibility = View.GONE
            AeroBarHelper.hideAeroBar(it)
        }
    }

    var stickyHeader: StickyHeadItemDecoration? = null

    var totalScrollY: Int = 0

    // Scaled by 100 to get the minimum scroll distance that toggles the aerobar
    var scrollThresholdFactor: Float = 0f

    val pageScrollListener: RecyclerView.OnScrollListener get() = scrollListener
    val trackingScrollListener: RecyclerView.OnScrollListener get() = scrollListener2

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 7 with RESULT_OK carries speech results. The first phrase is tracked with
        // the device language, as an empty string when absent, and opens auto-suggestion; with no
        // phrase the text passed on is null.
        if (requestCode == 7 && data != null && resultCode == Activity.RESULT_OK) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            ZTracker.trackVoiceSearch(Locale.getDefault().language, getItemAt(0, results) ?: "")
            openAutoSuggestion(
                searchBarData?.actionItemData,
                searchBarData?.trackingDataList,
                getItemAt(0, results),
                getViewModel().enableAutoCompleteFlag
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // Same key that newInstance writes.
        initModel = arguments?.getSerializable("KEY_SEARCH_INITMODEL") as? SearchV14Activity.InitModel
        // Registers for preference, location and base interface events here; onDestroy unregisters
        // them.
        BasePreferencesManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        LocationKitHelper.getInstance().addCommunicator(this)
        BaseInterfaceManager.getInstance().addListener(this)
    }

    var tabSnippet: ZTabSnippetType6? = null
    var piggybackStories: List<ZStoryPiggybackData>? = null
    val delayHandler: Handler get() = handler

    final override fun onResume() {
        super.onResume()

        // Rows in view get the RESUMED lifecycle event; onPause sends STARTED for the same rows.
        toroContainer?.let {
            notifyLifecycleEvent(container = it, adapter = getAdapter(), event = Lifecycle.State.RESUMED, prevActiveView = expandCollapseLayout)
        }
        if (appBarData?.currentState == AppBarStateChangeListener.State.EXPANDED) {
            resumeVideo()
        }
        // Lets the aero bar read the search id from the latest response; onPause clears it.
        AeroBarHelper.idProvider = object : AeroBarIdProvider {
            override fun getSearchId(): String? {
                return (getViewModel().response.value)?.searchID
            }
        }

        setupStatusBar()

        // A pending, unconsumed add action switches the list to the bounce-back item animator. If
        // a remove action is also pending, it is handled first: when the bounce-back snippet is on
        // screen the removal is posted with a 100 ms fallback and nothing is added; otherwise the
        // removal is posted with a 0 ms fallback and the add runs once the list is laid out.
        // Without a remove action only the add runs. With no add action the default animator
        // returns.
        val addBounceBackSnippetAction = getViewModel().getAddBounceBackSnippetAction()
        if (addBounceBackSnippetAction != null &&
            addBounceBackSnippetAction.isActionConsumed.not()) {
            toroContainer?.itemAnimator = BounceBackItemAnimatorV2 { onBounceBackAnimationEnd() }
            getViewModel().getRemoveBounceBackSnippetAction()?.let {
                if (it.isActionConsumed) {
                    null
                } else {
                    it
                }
            }?.let { removeBounceBackSnippetActionData ->
                if (BounceBackHelper.isBounceBackSnippetVisible(bounceBackManager, toroContainer, getAdapter())) {
                    postRemoveBounceBackSnippet(removeBounceBackSnippetActionData, 100L)
                } else {
                    postRemoveBounceBackSnippet(removeBounceBackSnippetActionData, 0L)
                    toroContainer?.doOnLayoutReady { addBounceBackSnippet(this@SearchV14Fragment) }
                }
                return
            }

            toroContainer?.doOnLayoutReady { addBounceBackSnippet(this@SearchV14Fragment) }
        } else {
            ensureDefaultItemAnimator()
        }
    }

    /**
     * Pending loader animation work is handled first, then the video pauses, then the base class
     * pauses. After that, visible rows get the STARTED event, an expanded video is paused again,
     * any running aero slide is cancelled (which clears aeroBarDisabled), and the id provider set
     * in onResume is removed.
     */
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
            notifyLifecycleEvent(container = it, adapter = getAdapter(), event = Lifecycle.State.STARTED, prevActiveView = expandCollapseLayout)
        }
        if (appBarData?.currentState == AppBarStateChangeListener.State.EXPANDED) {
            pauseVideo(false)
        }
        aeroBarAnimator?.cancel()
        AeroBarHelper.idProvider = null
    }

    final override fun onDestroy() {
        // delayHandler returns handler itself, so both lines clear the same queue before the base
        // call.
        delayHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // Cancelling coroutineContext stops work started by this fragment's own launch in
        // onViewInflated.
        coroutineContext.cancel()
        billBoardLottie?.k()
        billBoardLottie?.setFailureListener(null)
        SnippetsHelper.clear()
        BasePreferencesManager.unregisterOnSharedPreferenceChangeListener(this)
        LocationUtils.instance().removeListener(this)
        BaseInterfaceHelper.instance().removeListener(this)
    }

    /**
     * Undoes what onViewInflated added: both app bar offset listeners and the four EventBus
     * subscriptions. A recreated view then subscribes again without leaving doubles.
     */
    override fun onDestroyView() {
        appBarLayout?.removeOnOffsetChangedListener(appBarOffsetListener)
        appBarLayout?.removeOnOffsetChangedListener(appBarData)
        EventBus.unsubscribe(ScrollStateEvent, eventListenerU)
        EventBus.unsubscribe(BackPressEvent, bottomSheetHandler)
        EventBus.unsubscribe(SearchStateEvent, eventListenerM)
        EventBus.unsubscribe(DataLoadEvent, appStateListener)
        videoView?.videoVM?.v4()
        super.onDestroyView()
    }

    final override fun onSharedPreferenceChanged(
        preferences: SharedPreferences?,
        key: String?
    ) {
        // Only the gold mode key matters, and only while the fragment is resumed and visible to
        // the user. Example: a stored true with the toggle not selected counts as outdated, so
        // results reload and the toggle is told. With no toggle there is nothing to compare, so
        // nothing reloads.
        if (key == "gold_mode_status" && isResumed && userVisibleHint) {
            // Refresh results when the stored gold mode no longer matches the toggle
            val isToggleOutdated = goldToggle?.let {
                val isGoldModeOn = preferences?.getBoolean("gold_mode_status", false) == true
                it.toggleData?.isSelected != isGoldModeOn
            } ?: false
            if (isToggleOutdated) {
                getViewModel().getInitialData()
                goldToggle?.onToggleStateChanged(getViewModel().searchID, "search")
            }
        }
    }

    /**
     * Created in onViewInflated only when contentView exists. It is added and removed as an offset
     * listener alongside appBarOffsetListener. onResume and onPause read its currentState to
     * decide on the video.
     */
    var appBarData: TabOffsetChangeListener? = null
    val eventListenerM: SearchStateObserver =
        SearchStateObserver(this, 1)
    val appStateListener: DataLoadRunnable =
        DataLoadRunnable(this, 0)
    /** The sticky header's adapter: [stickyGenericHeaderAdapter], whose renderers draw its snippet. */
    val adapterLazy: Lazy<UniversalAdapter> = lazy {
        stickyGenericHeaderAdapter
    }
    val eventListenerU: ScrollStateRunnable =
        ScrollStateRunnable(this, 0)
    val bottomSheetHandler: OnBackPressedHandler =
        OnBackPressedHandler(this, 0)

    /**
     * Sets up the new view. It replaces the handler, wires refresh, insets, app bar listeners, the
     * sticky header list, the result list, search bar and location header, then subscribes every
     * observer and event. The first load starts from the piggybacked response or a fresh request.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        // handler is replaced here by a fresh Handler on the main looper.
        handler = Handler(Looper.getMainLooper())
        // Pull to refresh starts disabled and not refreshing, with RefreshListener ready for when
        // it is enabled.
        swipeRefreshLayout?.let {
            it.isEnabled = false
            it.isRefreshing = false
            it.setOnRefreshListener(RefreshListener(this))
        }
        updateStatusBarStyle(CurrentStatusBar.LIGHT)
        // Only an explicit false for shouldApplyInsets selects InsetsListener; true or a missing
        // model uses LegendsCalendarInsetsListener.
        if (initModel?.shouldApplyInsets == false) {
            this.view?.setOnApplyWindowInsetsListener(InsetsListener(this))
        } else {
            this.view?.setOnApplyWindowInsetsListener(LegendsCalendarInsetsListener(this, 2))
        }
        appBarData =
            contentView?.let {
                TabOffsetChangeListener(
                    it,
                    this.adapter,
                    AppBarLayoutCallback1(this),
                    AppBarLayoutCallback2(this)
                )
            }
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)
        appBarLayout?.addOnOffsetChangedListener(appBarData)
        gameButton?.setOnClickListener(ViewClickListener(this, 1))
        // The sticky generic header list uses its own adapter with a grid layout manager fed by
        // AdapterItemProvider, and its own spacing.
        recyclerView?.apply {
            val adapter: UniversalAdapter = adapterLazy.value
            setAdapter(adapter)
            setLayoutManager(SpanLayoutConfigGridLayoutManager(context, adapter = AdapterItemProvider(this@SearchV14Fragment)))
            addItemDecoration(SpacingItemDecoration(StickyGenericHeaderSpacingConfiguration(adapter)))
        }
        setupViews()
        spacer?.visibility = View.GONE
        secondarySearchBar?.visibility = View.GONE
        locationSnippetOrNull()?.setBottomSpaceHeight(R.dimen.sushi_spacing_micro)
        searchBar?.setIconColorRes(R.color.z_red)

        // The mic shows only when the stored micSearch preference holds some text; that same text
        // is passed to the voice sheet in openVoiceSearch.
        if (BasePreferencesManager.getString("micSearch", "") != "") {
            searchBar?.setEnableMic(true)
            searchBar?.setMic(SearchMicListener(this))
        }
        else {
            searchBar?.setEnableMic(false)
        }
            searchBar?.setDisabledWithClickListener(DisabledClickListener(0, this, null))
        searchBar?.setOnTextChangeListener(SearchTextChangeListener(this))
        // With the location header disabled, its left action, location block and underline are
        // hidden along with the toolbar, and location taps go to a listener not tied to this
        // fragment.
        if (initModel?.disableAndHideLocationSnippet == true) {
            locationSnippetOrNull()?.findViewById<View>(R.id.left_action)?.visibility = View.GONE
            locationSnippetOrNull()?.findViewById<View>(R.id.location_inner_container)?.visibility = View.GONE
            locationSnippetOrNull()?.findViewById<View>(R.id.location_dashed_underline)?.visibility = View.GONE
            toolbar?.visibility = View.GONE
            locationSnippetOrNull()?.setLocationClickListener(LocationClickListener(0))
        } else {
            locationSnippetOrNull()?.setLocationClickListener(ViewClickListener(this, 0))
        }
        locationSnippetOrNull()?.setFirstActionClickListener(FirstActionClickListener(this))
        if (initModel?.searchType == SearchResultType.EVENTS) {
            contentFrame?.visibility = View.INVISIBLE
        }
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a new
        // view does not add them twice.
        viewModel.getGoldToggleProvider().observe(viewLifecycleOwner, ScrollStateRunnable(this, 2))
        viewModel.getBillBoardProvider().observe(viewLifecycleOwner, DataLoadRunnable(this, 1))
        viewModel.getShouldHideSearchIcon().observe(viewLifecycleOwner, ScrollStateRunnable(this, 1))
        viewModel.getShouldAddDummyBottomSpace().observe(viewLifecycleOwner, DispatchObserver(BillboardDataObserver(this), 16))
        viewModel.getBannerSnippetData().observe(viewLifecycleOwner, SearchStateObserver(this, 2))
        viewModel.getBannerHeaderSnippetData().observe(viewLifecycleOwner, SearchObserverAdapter(BannerSnippetDataObserver(this), 2))
        viewModel.getDataProvider().observe(viewLifecycleOwner, ScrollStateRunnable(this, 3))
        viewModel.getCachedSearchResponseLiveData().observe(viewLifecycleOwner, DataObserver(this, 1))
        viewModel.getUniversalListUpdateEvent().observe(viewLifecycleOwner, LambdaObserver(UniversalListProviderObserver(this), 26))
        viewModel.getUpdateItemEvent().observe(viewLifecycleOwner, OnBackPressedHandler(this, 1))
        viewModel.getPageBgColorLD().observe(viewLifecycleOwner, DataObserver(this, 0))
        viewModel.getPageBgGradientLD().observe(viewLifecycleOwner, LambdaObserver(GradientColorObserver(this), 25))
        viewModel.getShouldShowElevation().observe(viewLifecycleOwner, SearchBarObserver(AppBarElevationObserver(this), 1))
        viewModel.getShouldHideGradient().observe(viewLifecycleOwner, PreferencesObserverAdapter(BackImageForegroundObserver(this), 2))
        viewModel.getTriggerBookmarkSuccessActionLiveData().observe(viewLifecycleOwner, OfferwallObserverAdapter(BookmarkObserver(this), 5))
        viewModel.getHeaderDataLD().observe(viewLifecycleOwner, SearchStateObserver(this, 3))
        viewModel.getBottomContainerData().observe(viewLifecycleOwner, SearchObserverAdapter(BottomContainerObserver(this), 3))
        viewModel.getSearchBarData().observe(viewLifecycleOwner, SearchBarObserver(this, 0))
        viewModel.getStickySnippetDataBelowSearchBar().observe(viewLifecycleOwner, ButtonObserver(this, 1))
        viewModel.getCurrentAppliedFiltersCountLD().observe(viewLifecycleOwner, SearchStateObserver(this, 1))

        // Runs on this fragment's own scope, so onDestroy's cancel stops it rather than the view's
        // lifecycle ending.
        launch(ExceptionHandlerWrapper(CoroutineExceptionHandler.Key), block = AccordionSnippetActionDataChannel2(this, null))

        viewModel.getUpdateFilterPillsTextEvent().observe(viewLifecycleOwner, ButtonObserver(this, 2))
        viewModel.getShowAeroBarEvent().observe(viewLifecycleOwner, LiveDataDispatcher(this, 5))
        viewModel.getStickyHeaderSnippetData().observe(viewLifecycleOwner, OfferwallObserverAdapter(StickyHeaderObserver(this), 4))
        // Each subscription here has a matching unsubscribe in onDestroyView.
        EventBus.subscribe(ScrollStateEvent, eventListenerU)
        EventBus.subscribe(BackPressEvent, bottomSheetHandler)
        EventBus.subscribe(SearchStateEvent, eventListenerM)
        EventBus.subscribe(DataLoadEvent, appStateListener)
        viewModel.getOpenLoginPageEvent().observe(viewLifecycleOwner, ButtonObserver(this, 0))
        // A tapped row's click action runs through the app's resolver on this page's activity.
        viewModel.actionEvent.observe(viewLifecycleOwner) { action -> ActionItemResolver.resolve(action, activity) }
        viewModel.getItemToAddWithDelayLD().observe(viewLifecycleOwner, OfferwallObserverAdapter(ObserveViewModelData2(this), 3))
        viewModel.getZStories().observe(viewLifecycleOwner, PreferencesObserverAdapter(ObserveStoriesData1(this), 1))
        locationSnippetOrNull()?.setBackGroundColor(0)
        locationSnippetOrNull()?.setFirstActionVisibility(false)
        updateHeaderColor(ResourceUtils.getColor(R.color.sushi_black))
        // Use the piggybacked response if it has results, otherwise load the initial data
        initModel?.piggyBackedPreloadedResponse?.takeIf { !CollectionUtils.isEmpty(it.results) }?.let { response ->
            viewModel.setInitialSearchResponse(response)
            Unit
        } ?: viewModel.getInitialData()
        // BLACK_COLOR (black at 0.6 transparency) resolves into colorStart and bgColor; if it does
        // not resolve, both keep their grey default.
        context?.let {
            ViewUtils2.getColorFromData(it, BLACK_COLOR)?.let {
                this.colorStart = it.toInt()
                this.bgColor = it.toInt()
            }
        }

        // Fixed padding and negative margins pull the location header's back icon and first action
        // towards the edges.
        locationSnippetOrNull()?.apply {
            leftActionIconFontView.setPadding(resources.getDimensionPixelOffset(R.dimen.size9),resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.size9), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
            action1.setPadding(resources.getDimensionPixelOffset(R.dimen.size_5),resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.size_5), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
            ViewUtils2.setMarginsRes(leftActionIconFontView, start = R.dimen.sushi_spacing_micro_negative, top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_femto)
            ViewUtils2.setMarginsRes(action1, top = R.dimen.sushi_spacing_femto, end = R.dimen.sushi_spacing_micro_negative, bottom = R.dimen.sushi_spacing_femto)
        }
        // The sticky pill, type-59 and tab views report their taps straight to the view model.
        pillView?.setListener(this.viewModel)
        imageTextSnippet?.setInteraction(this.viewModel)
        tabSnippetType6?.setInteraction(this.viewModel)
        tabSnippetType4?.setInteraction(this.viewModel)
        stickyTabType5View?.setInteraction(this.viewModel)
        secondTabSnippetType5?.setInteraction(this.viewModel)
    }

    private fun locationSnippetOrNull(): LocationSnippet? = locationSnippet

    /**
     * Stores the tapped story and its snippets and piggyback data. A story already marked CLICKED
     * moves to LOADING_CLICKED; any other story moves to LOADING. The tap is tracked before the
     * view model updates the story state.
     */
    override fun onStoryClicked(storyData: V2ImageTextSnippetDataType17, storySnippets: List<StorySnippet>, piggybackData: List<ZStoryPiggybackData>?) {
        this.storySnippets = storySnippets
        this.storyPiggybacks = piggybackData
        this.headerSnippetData = storyData
        val loadingState = storyData.progressiveImageData?.loadingState
        val id = storyData.id
        if(loadingState== ProgressiveImageView.Status.CLICKED) {
            StoriesHelper.updateStoryLoadingState(adapter, ProgressiveImageView.Status.LOADING_CLICKED,id , false)
        } else {
            StoriesHelper.updateStoryLoadingState(adapter, ProgressiveImageView.Status.LOADING, id, false)
        }
        UiKitTracker.trackStoryAction(storyData, "tap", null, null, null)
        viewModel.onUpdateStoryState(storyData)
    }

    private var headerAlpha: Float? = null

    val adapter: UniversalAdapter
        get() = searchAdapter

    val argbEvaluator: ArgbEvaluator
        get() = rgbEvaluator
    private var layoutResId: Int = 0

    override fun removeSnippetItems(
        removeSnippetItemActionData: RemoveSnippetItemActionData
    ) {
        // Each id removes the first row whose Identifiable id matches; ids with no match are
        // skipped. After each removal, an empty list or a list holding only the footer triggers a
        // full reload. Example: ids [a, b] on [a, b, footer] remove a, then b, and the footer-only
        // list reloads.
        removeSnippetItemActionData.snippetIds?.forEach { snippetId ->
            val index = getAdapter().items.indexOfFirst {
                snippetId == (it as? Identifiable)?.getId()
            }
            var finalIndex: Int? = if (index >= 0 && index < getAdapter().itemCount) index else null
            finalIndex?.let {
                getAdapter().removeItem(it)
                val rvDataList = getAdapter().items
                if (rvDataList.isEmpty() || rvDataList.size == 1 && rvDataList.lastOrNull() is UniversalFooterViewRenderer.FooterData) {
                    viewModel.getInitialData()
                }
            }
        }
    }

    /**
     * Slides the activity's aero bar over 100 ms: show moves it to translationY 0, and hide moves
     * it down by its own height, for example 56 px for a 56 px bar. Returns early when aero bars
     * are off, a slide is still running, or the container or bar cannot be found.
     */
    fun animateAeroBar(show: Boolean) {
        val canAnimate = AeroBarUtil.isAeroBarEnabled() && !aeroBarDisabled
        if (!canAnimate) {
            return
        }
        val parentContainer = AeroBarHelper.getAeroBarContainer(activity as? BaseAppCompactActivity)
            ?: return
        val aeroBar = AeroBarHelper.getAeroBarView(activity as? BaseAppCompactActivity, parentContainer)
            ?: return
        if (show) {
            if (!aeroBarVisible) {
                aeroBarVisible = true
                aeroBarAnimator =
                    aeroBar.animate()?.translationY(0f)?.setDuration(100L)?.setListener(
                        animatorListener
                    )
                aeroBarAnimator?.start()
            }
        } else {
            if (aeroBarVisible) {
                val height = aeroBar.height
                aeroBarVisible = false
                aeroBarAnimator =
                    aeroBar.animate()?.translationY(height.toFloat())?.setDuration(100L)?.setListener(
                        animatorListener
                    )
                aeroBarAnimator?.start()
            }
        }
    }

    /**
     * Falls back to the search icon when data or its code is null. The background and icon colours
     * are kept in bgColor and firstActionColor; a colour that does not resolve leaves the old
     * value in place.
     */
    fun updateNavigationIcon(visible: Boolean, data: NavigationIconData?) {
        locationSnippet?.let { navBar ->
            navBar.setFirstActionIcon(
                data?.code ?: ResourceUtils.getString(R.string.icon_font_search)
            )
            navBar.setFirstActionBackground(
                data?.bgColor,
                data?.border
            )
            ViewUtils2.getColor(navBar.context, data?.bgColor)?.let {
                bgColor = it.toInt()
            }
            ViewUtils2.getColor(navBar.context, data?.color)?.let {
                firstActionColor = it.toInt()
                navBar.setFirstActionColor(firstActionColor)
            }
            navBar.setFirstActionVisibility(visible)
        }
    }

    /**
     * With tab snippets, filters either reload through a posted RefreshRunnable or refresh the
     * page with tab and filters. Without tabs and without reload below filters, a pills row leads
     * to the sticky check, removal of the rows after the pills, range refreshes, a sticky header
     * refresh and a paging reset; with no pills row every item is cleared. In both of those cases
     * the filtered data is then requested.
     */
    override fun onFilterApplied() {
        if (viewModel.hasTabSnippetActive()) {
            if (!viewModel.shouldReloadDataBelowFilter()) {
                val dontPropagateFilters = viewModel.dontPropagateFilters
                toroContainer?.post(
                    RefreshRunnable(this, false, false, dontPropagateFilters, true)
                )
            } else {
                viewModel.refreshPageWithTabAndFilter(true)
            }
        } else {
            val mixedPillsIndex = findMixedPillsIndex()
            if (!viewModel.shouldReloadDataBelowFilter()) {
                getAdapter().apply {
                    val refreshFilterRail: () -> Unit = {
                        handleFilterReload(this@SearchV14Fragment, mixedPillsIndex)
                    }
                    val refreshSticky: () -> Unit = {
                        refreshStickyHeader()
                        loadMoreHelper?.reset()
                    }
                    val reloadFilters: () -> Unit = {
                        viewModel.getDataWithAppliedFilters()
                    }

                    if (mixedPillsIndex != -1) {
                        refreshFilterRail()
                        removeItemsAfter(mixedPillsIndex)
                        refreshRange(0, mixedPillsIndex)
                        refreshRange(1, itemCount - 1)
                        refreshSticky()
                    } else {
                        clearItems()
                    }
                    reloadFilters()
                }
            } else {
                viewModel.refreshPageWithTabAndFilter(true)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            billBoardLottie?.i()
        } else
            billBoardLottie?.h()
    }

    /**
     * Events search gets a black status bar with matching icons. Awards search asks a parent
     * StatusBarHandler for a transparent bar and picks light above a header alpha of 0.5, with a
     * null alpha counting as 0 and so giving dark. Every other search uses light.
     */
    override fun setupStatusBar() {
        super.setupStatusBar()
        if (initModel?.searchType == SearchResultType.EVENTS) {
            ViewUtils.setStatusBarColor(activity, ResourceUtils.getColor(R.color.sushi_black))
            activity?.let { StatusBarUtils.updateStatusBarIcons(it) }
        } else if ((initModel?.searchType ?: null) == SearchResultType.AWARDS) {
            getFromParent(StatusBarHandler::class.java)?.run {
                setStatusBarConfig(StatusBarConfig.TRANSPARENT)
            }
            updateStatusBarStyle(if (headerAlpha ?: 0f > 0.5f) lightStatusBar else darkStatusBar)
        } else {
            updateStatusBarStyle(CurrentStatusBar.LIGHT)
        }
    }

    override fun shouldShowAerobarInFragment(): Boolean {
        return false
    }

    override fun getContentContainer(): FrameLayout? {
        return contentFrame
    }

    /**
     * Returns -1 when the list has no mixed pills row.
     */
    fun findMixedPillsIndex(): Int {
        return getAdapter().items.indexOfFirst { it is ListTypeData && it.getListType() == "MIXED_PILLS" }
    }

    /**
     * With a network and an empty message the type is 1. With a network and a message the type is
     * -1, the default view type is used and the message becomes the title. Without a network the
     * type is 0. The subtitle is always the message, or an empty string.
     */
    fun createNoContentData(errorMessage: String?): NoContentViewData {
        return NoContentViewData().apply {
            if (NetworkUtils.isNetworkAvailable()) {
                if (TextUtils.isEmpty(errorMessage)) {
                    type = 1
                } else {
                    type = -1
                    viewType = NoContentViewType.DEFAULT
                    title = errorMessage ?: ""
                }
            } else {
                type = 0
            }
            subtitle = errorMessage ?: ""
        }
    }

    override fun getVisibleRatio(child: View): Float {
        return animController.getVisibleRatio(child)
    }

    override fun userHasLoggedIn() {
        viewModel.getInitialData()
    }

    override fun getLocationSearchSource(): LocationSearchSource {
        return LocationSearchSource.CONSUMER_SEARCH
    }

    /**
     * Actions that carry snippet ids are posted for removal with a 0 ms fallback delay. Otherwise,
     * while the view is resumed the view model receives null, and at any other time it receives
     * the action.
     */
    override fun handleRemoveBounceBackSnippet(removeBounceBackSnippetActionData: RemoveBounceBackSnippetActionData) {
        removeBounceBackSnippetActionData.snippetIds?.takeIf { !CollectionUtils.isEmpty(it) }?.let {
            postRemoveBounceBackSnippet(removeBounceBackSnippetActionData, 0L)
            return
        }

        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            viewModel.handleRemoveBounceBackSnippetAction(null)
        else
            viewModel.handleRemoveBounceBackSnippetAction(removeBounceBackSnippetActionData)
    }

    @JvmName("requireArgbEvaluator")
    fun getArgbEvaluator(): ArgbEvaluator {
        return argbEvaluator
    }

    override fun canHandleAction(): Boolean {
        return true
    }

    @JvmName("requireAdapter")
    fun getAdapter(): UniversalAdapter {
        return adapter
    }

    override fun scrollToItem(data: UniversalRvData?) {
        toroContainer?.smoothScrollToPosition(getAdapter().items.indexOf(data))
    }

    /**
     * Any location change reloads the page from scratch.
     */
    override fun onLocationChanged(zomatoLocation: ZomatoLocation) {
        viewModel.getInitialData()
    }

    /**
     * Paging for the result list: it reports whether more pages exist and starts the next load.
     */
    inner class LoadMoreProvider : SimpleUniversalLoadMoreProvider() {

        override fun hasMoreData(): Boolean {
            return viewModel.hasMore
        }

        /**
         * The payload of the tapped load-more row selects the retry: a filter error reapplies the
         * filters, a tab refresh error refreshes the page with tab and filters, and anything else
         * loads the next page.
         */
        override fun onLoadMore(payload: Any?) {
            when (payload) {
                is HomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR -> {
                    viewModel.getDataWithAppliedFilters()
                }

                is HomeLoadMoreViewHolder.PayloadLoadingView.TAB_REFRESH_ERROR -> {
                    viewModel.refreshPageWithTabAndFilter(false)
                }

                else -> {
                    viewModel.getLoadMoreData()
                }
            }
        }

        override fun createLoadMoreViewHolder(context: Context): LoadMoreViewHolder {
            return HomeLoadMoreViewHolder(context, this)
        }
    }

    // ---- Members that the page's listeners and observers call ----

    /** The loader animation and the overlay shown while results load; a failed visibility scan hides both. */
    val loadingView: View?
        get() = animationView
    val loadingOverlayView: View?
        get() = nitroOverlay

    /** The app bar's offset as last heard: the same value the list's scroll handling reads. */
    var appBarVerticalOffset: Int
        get() = verticalOffset
        set(value) {
            verticalOffset = value
        }

    /** How far the app bar had collapsed (0 open, 1 collapsed) at the last offset change. */
    var lastScrollFraction: Float? = null

    /** The collapse fraction at the last change that updated the scroll state. */
    var lastHandledScrollFraction: Float? = null

    /** How far the collapse must move before the scroll state changes again. */
    val scrollFractionThreshold: Float
        get() = scrollFadeThreshold

    /** The header views; while any shows, the toolbar's colours follow the collapse. */
    val primaryHeaderView: View?
        get() = locationSnippet
    val secondaryHeaderView: View?
        get() = searchBar
    val tertiaryHeaderView: View?
        get() = secondarySearchBar
    val toolbarBackgroundView: View?
        get() = toolbar

    /** Colours blended as the app bar collapses: each start colour while open, its end or scrolled colour once collapsed. */
    var toolbarStartColor: Int = transparentColor
    var toolbarEndColor: Int = primaryWhiteColor
    var headerTintStartColor: Int = blackColor
    var scrolledTintColor: Int = blackColor
    /**
     * Copied from firstActionColor when the fragment is constructed; later changes made by
     * updateNavigationIcon do not reach it.
     */
    var firstActionStartColor: Int = firstActionColor
    var leftActionStartColor: Int = blackColor
    var scrolledActionBackgroundColor: Int = transparentColor
    var actionBackgroundStartColor: Int = transparentColor
    var leftActionBackgroundStartColor: Int = transparentColor

    /** The status bar style while the app bar is open, and once it has collapsed past half. */
    var expandedAppearance: CurrentStatusBar = CurrentStatusBar.LIGHT
    var collapsedAppearance: CurrentStatusBar = CurrentStatusBar.LIGHT
    private var appliedAppearance: CurrentStatusBar? = null

    /** Applies [appearance] to the status bar when it differs from the one applied last. */
    fun applyAppearance(appearance: CurrentStatusBar) {
        // appliedAppearance starts null, so the first call always applies and later repeats are
        // skipped. Calls to updateStatusBarStyle made elsewhere do not update it.
        if (appearance == appliedAppearance) return
        appliedAppearance = appearance
        updateStatusBarStyle(appearance)
    }

    /** The header's title shows only once the page scrolls (the header data's show-on-scroll flag). */
    val showTitleOnScroll: Boolean
        get() = isFirstLoad

    /** The header's third icon shows only once the page scrolls. */
    val showThirdActionOnScroll: Boolean
        get() = isPaginationEnabled

    /**
     * The app bar moved far enough in one direction ([isExpanding] when it opens): the status bar
     * style follows it until scrolling has stopped for a moment.
     */
    fun updateScrollState(isExpanding: Boolean) {
        // Example: calls at 0, 100 and 200 ms each repost the reset, so statusBar returns to light
        // at 500 ms.
        statusBar = if (isExpanding) lightStatusBar else darkStatusBar
        scrollStateHandler.removeCallbacks(onStopScrolling)
        scrollStateHandler.postDelayed(onStopScrolling, 300L)
    }

    /** The header's title, underline and icons take [color]. */
    fun updateHeaderTint(color: Int) = updateHeaderColor(color)

    /** The search bar shows [text]. */
    fun setSearchText(text: String) = setSearchBarText(text)

    fun getUniversalAdapter(): UniversalAdapter = adapter

    /** The gold toggle was flipped (its state is stored): the results load again for it. */
    fun goldToggleClickAction(toggleData: ToggleData?) {
        getViewModel().getInitialData()
    }

    /** Each row of [adapter] fully in view in [container] (other than [prevActiveView]) goes to [onItemVisible]. */
    suspend fun checkCompletelyVisibleItems(
        container: Container,
        adapter: UniversalAdapter,
        prevActiveView: View?,
        onItemVisible: (UniversalRvData?) -> Unit,
    ) = withContext(Dispatchers.Main) {
        // Runs on Main because visible ratios read view positions. The full result is computed
        // before forEach hands each row to onItemVisible.
        animController.completelyVisibleItems(container, adapter, prevActiveView) { getVisibleRatio(it) }.forEach(onItemVisible)
    }

    override suspend fun notifyCompletelyVisibleItemEvent(
        rv: ZTouchInterceptRecyclerView,
        adapter: UniversalAdapter,
        prevActiveView: View?,
        onItemVisible: (UniversalRvData?) -> Unit?,
        getVisibleRatio: (View) -> Float,
        onItemComplete: (UniversalRvData?) -> Unit,
        onItemEnd: ((UniversalRvData?) -> Unit)?,
    ) = animController.notifyCompletelyVisibleItemEvent(rv, adapter, prevActiveView, onItemVisible, getVisibleRatio, onItemComplete, onItemEnd)

    override fun notifyLifecycleEvent(
        event: Lifecycle.State,
        adapter: UniversalAdapter?,
        container: Container,
        prevActiveView: View?,
        onLifecycleEvent: (UniversalRvData?) -> Unit?,
        getVisibleRatio: (View) -> Float,
    ) = animController.notifyLifecycleEvent(event, adapter, container, prevActiveView, onLifecycleEvent, getVisibleRatio)

    companion object {
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            // pageType v18 gives the SearchV18Fragment subclass; any other value, or no page
            // config, gives this class. In both cases the model is stored under the key that
            // onCreate reads.
            val fragment = when (model.pageConfig?.pageType) {
                "v18" -> SearchV18Fragment()
                else -> SearchV14Fragment()
            }

            val args = Bundle().apply {
                putSerializable("KEY_SEARCH_INITMODEL", model)
            }
            fragment.arguments = args
            return fragment
        }

        // Black at 0.6 transparency; onViewInflated resolves it into colorStart and bgColor.
        val BLACK_COLOR: ColorData = ColorData("black", "100", transparency = 0.6)

        fun removeBounceBackSnippet(
            actionData: RemoveBounceBackSnippetActionData,
            fragment: SearchV14Fragment,
        ) {
            // Removal goes through BounceBackHelper with this fragment's manager and list;
            // RemoveBounceBackSnippetCallback receives the result.
            BounceBackHelper.removeBounceBackSnippet(
                actionData,
                fragment.bounceBackManager,
                fragment.toroContainer,
                RemoveBounceBackSnippetCallback(fragment),
            )
        }

        // Does nothing when no action is pending, the action is consumed, or its snippet id is
        // already in the bounce-back map. Otherwise, while the activity is alive, it posts
        // BounceBackSnippetRunnable on the fragment's handler after delay × 1000 ms, or 100 ms
        // when there is no delay; for example, delay 3 gives 3000 ms.
        fun addBounceBackSnippet(fragment: SearchV14Fragment) {
            val bounceBackSnippetData = fragment.viewModel.addBounceBackSnippetAction

            if (bounceBackSnippetData == null || bounceBackSnippetData.isActionConsumed) {
                return
            }

            if (fragment.bounceBackManager.bounceBackMap?.containsKey(bounceBackSnippetData.snippetId) == true) {
                return
            }

            val activity = fragment.takeIf { it.isAdded }?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                fragment.handler.postDelayed(
                    BounceBackSnippetRunnable(bounceBackSnippetData, fragment),
                    (bounceBackSnippetData.delay?.times(1000))?.toLong() ?: 100L
                )
            }
        }

        fun scrollToBounceBackSnippet(fragment: SearchV14Fragment) {
            // The action is marked consumed only after the scroll actually ran, so a detached
            // fragment leaves it pending.
            fragment.viewModel.scrollToBounceBackSnippetAction?.takeIf { !it.isActionConsumed }?.let { action ->
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    scrollToItem(fragment, action)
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

            // A result of null, Int.MIN_VALUE or -1 stops here without scrolling.
            if (index == null || index == Int.MIN_VALUE || index == -1) return

            // findViewHolderForAdapterPosition returns null for a row with no laid-out view. Only
            // a row currently bound gets ScrollToItemRunnable, which is posted on that row's view.
            fragment.toroContainer?.findViewHolderForAdapterPosition(index)?.let { vh ->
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
            val tabData: Any? = fragment.getTabSnippetType6Data()
            val logicHandler = fragment.stickyHeaderLogicHandler
            // A missing tab snippet never disables the sticky header
            val shouldDisableStickyHeader = when (tabData) {
                is TabSnippetType6Data -> !logicHandler.checkTabSnippet(tabData)
                is TabSnippetType5Data -> !logicHandler.checkTabSnippet(tabData)
                is TabSnippetDataType4 -> !logicHandler.checkTabSnippet(tabData)
                else -> false
            }

            // onFilterApplied passes the mixed pills index as pageNumber, so the header is turned
            // off only when the pills sit past row 0 and the tab check fails.
            // StickyHeaderResetListener then becomes the load-more listener.
            if (!fragment.viewModel.shouldReloadDataBelowFilter() && pageNumber > 0 && shouldDisableStickyHeader) {
                fragment.stickyHeader?.setStickyEnabled(false)
                fragment.loadMoreHelper?.listener = StickyHeaderResetListener(fragment)
            }
        }

        // The activity and the fragment are both held through WeakReferences, so the sheet does
        // not keep them alive. The stored micSearch text goes to the sheet helper.
        fun openVoiceSearch(fragment: SearchV14Fragment) {
            val ctwr = WeakReference(fragment.activity)
            val voiceListeningBottomsheet = VoiceListeningBottomsheet
                .newInstance(VoiceListeningBottomsheet.InitModal("search"))
                .apply {
                    listenerReference = WeakReference(fragment)
                }
            BottomSheetUtils.showBottomsheet(ctwr, voiceListeningBottomsheet, BasePreferencesManager.getString("micSearch", ""))
        }

        // Renderers for pills, tab snippets and type-6 tabs all report to the view model. Because
        // viewLifecycleOwner is read here, this may run only while the fragment has a view.
        fun buildAdapterItems(fragment: SearchV14Fragment): ArrayList<*> {
            return HomeSnippetFactory.createSnippets(
                fragment.viewModel,
                arrayListOf(
                    HorizontalPillVR(fragment.viewModel, fragment.viewModel),
                    TabSnippetViewRenderer(fragment.viewModel),
                    TabSnippetType6VR(fragment.viewModel)
                ),
                arrayListOf(PillRenderer(fragment.viewModel)),
                lifecycleOwner = fragment.viewLifecycleOwner
            )
        }
    }

    /** The header's parts that take the page's background colour (SearchColorObserver, type 0). */
    val collapsingContainer: View? get() = containerLayout
    val stickyHeaderContainer: View? get() = stickyHeadContainer
    val toolbarContainer: View? get() = toolbar
    val tabsContainer: View? get() = stickyTabType5View
    val filtersContainer: View? get() = pillView
    val bottomHeaderContainer: View? get() = placeholderView
}
