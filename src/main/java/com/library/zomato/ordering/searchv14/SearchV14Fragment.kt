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
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.library.zomato.ordering.views.gameButton.GameButtonType1
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.zcommons.baseinterface.FragmentCommunicator
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.FragmentCallbacks
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleHelper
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
import com.zomato.ui.lib.data.action.ActionCompletionListener
import com.zomato.ui.lib.data.action.HeaderActionListener
import com.zomato.ui.lib.data.action.PageActionListener
import com.zomato.ui.lib.data.action.ScrollActionListener
import com.zomato.ui.lib.data.action.SnippetActionListener
import com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider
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
import kotlinx.coroutines.i1
import kotlinx.coroutines.v1

open class SearchV14Fragment : LocationFragment(), SearchViewModel.PageCommunicator, FragmentCommunicator,
    LocationFetchCommunicator, SnippetActionListener, SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentCallbacks, SnippetInteractionProvider, CoroutineScope, StickyHeaderDecoration.Listener,
    VoiceListeningBottomsheet.Listener, PageActionListener, StoryInteractionProvider, AutoScrollListener,
    ScrollActionListener, ActionCompletionListener, HeaderActionListener {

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
    var belowSearchBarContainer: LinearLayout? = null
    var actionItemData: ActionItemData? = null
    var previousAlpha: Float? = null
    var genericHeaderSnippet: GenericHeaderSnippet? = null
    var currentAlpha: Float? = null
    var snippetResponseData: SnippetResponseData? = null
    var bannerSnippet: ZV2ImageTextSnippetType53? = null
    var billBoardLayout: LinearLayout? = null
    var aeroBarDisabled = false
    var billBoardTitle: ZTextView? = null
    var aeroBarVisible = false
    var verticalOffset = 0
    var billBoardSubTitle: ZTextView? = null
    var aeroBarAnimator: ViewPropertyAnimator? = null
    var appBarTotalScrollRange = 0
    var contentView: FrameLayout? = null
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
    var searchJob: v1? = null
    var stickyHeadContainer: StickyHeadContainer? = null
    var pendingTask: i1? = null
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
    var stickyHeaderHelper: StickyHeaderHelper? = null
    var contentFrame: FrameLayout? = null
    var scrollHelper: ScrollHelper? = null
    var spacer: Space? = null
    var goldToggle: GoldToggleHelper? = null
    var secondarySearchBar: VSearchBar? = null
    var bottomContainerLayout: LinearLayout? = null
    var videoView: MediaSnippetType1VideoView? = null
    var bottomStartOverlayImage: ZRoundedImageView? = null
    var initModel: SearchV14Activity.InitModel? = null
    var titleText: ZTextView? = null
    var bottomStartOverlaySubtitle: ZTextView? = null
    var overlayContainer: FrameLayout? = null
    var storyPiggybackData: List<ZStoryPiggybackData>? = null

    val animController = BaseAnimControllerImpl()

    /**
     * Coroutines launched from this scope run on the main thread. All of them share one Job, so
     * cancelling it cancels them all.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

    val eventListenerM = SearchEventListener(this, 0)
    val stateListener = SearchStateListener(this, 0)

    /**
     * Created on first access, so initModel must already be set by then. requireActivity() throws
     * if the fragment is not attached at that point. The factory is used only when the fragment's
     * ViewModelStore holds no SearchViewModel yet. Otherwise the stored instance comes back and
     * the key passed here is ignored.
     */
    val searchViewModel: SearchViewModel by lazy {
        val key = initModel
        val configuration = SearchResultCurator()
        // The view model gets the fragment only through a WeakReference, so this reference alone
        // does not keep the fragment reachable.
        val view = WeakReference(this)
        val appCtx: FragmentActivity = requireActivity()
        val viewModelImpl = SearchViewModelImpl(this, appCtx)
        ViewModelProvider(this, SearchViewModel.Factory(key, configuration, view, viewModelImpl))
            .get(SearchViewModel::class.java)
    }

    /**
     * Two separate adapter instances built from the same item set, so the main list and the sticky
     * header each keep their own data.
     */
    val searchAdapter: UniversalAdapter by lazy { UniversalAdapter(buildAdapterItems(this@SearchV14Fragment)) }
    val stickyGenericHeaderAdapter: UniversalAdapter by lazy { UniversalAdapter(buildAdapterItems(this@SearchV14Fragment)) }

    val eventListenerU = SearchActionEventListener(this, 0)

    val rgbEvaluator by lazy { ArgbEvaluator() }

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
    var defaultColor = ResourceUtils.getColor(R.color.sushi_white)
    var firstActionColor =
        ResourceUtils.getColor(R.color.sushi_white)
    var darkStatusBar = CurrentStatusBar.DARK
    var lightStatusBar = CurrentStatusBar.LIGHT
    /**
     * The status bar starts in the light style.
     */
    var statusBar = lightStatusBar
    var loosePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    /**
     * Bound to the main looper, so posted work always runs on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    var initFlag = true
    val stickyHeaderLogicHandler = SearchStickyHeaderLogicHandler()
    /**
     * -1 means no scroll position has been recorded yet.
     */
    var lastScrolledIndex: Int = -1
    val menuCartHelper = ViewActionRunnable(this, 3)
    val scrollFadeThreshold = 0.15f
    val scrollDirectionListener = ScrollDirectionListener()
    private val animatorListener =
        object : Animator.AnimatorListener {
            /**
             * Notifies the start of the animation.
             *
             * @param animation The started animation.
             */
            override fun onAnimationStart(animation: Animator) {
                // While the aero bar animates, aeroBarDisabled stays true so other code can tell
                // an animation is running.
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
                // Cancel also clears the flag so it cannot stay stuck at true after an interrupted
                // animation.
                aeroBarDisabled = false
            }
        }

    val bounceBackManager = BounceBackManager()

    val layoutChangeListener = SearchLayoutChangeListener(this, 0)

    val appBarOffsetListener = SearchAppBarOffsetListener(this)

    val scrollThresholdDp: Float = 10f

    /**
     * Maps a sticky data type to the refresh that runs for it. For TabSnippetType6Data, the tab
     * row is rebound with a partial payload instead of a full rebind.
     */
    val stickyViewsActionMap: HashMap<Type, () -> Unit> = HashMap<Type, () -> Unit>().apply {
        put(TabSnippetType6Data::class.java) {
            val tabPosition = findTabSnippetType6Index()
            // -1 means no TabSnippetType6 item is in the list, so there is nothing to refresh.
            if (tabPosition != -1) {
                searchAdapter.notifyItemChanged(tabPosition, BaseTabSnippetView.TabRefreshPayload)
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            adsReviewRailHandler?.onScroll()

            // Rail handling applies only while the app bar is fully collapsed (offset magnitude
            // equals the total scroll range) and the view model allows hiding the rail on scroll
            // down.
            if (abs(verticalOffset) == appBarTotalScrollRange && searchViewModel.shouldHideRailOnScrollDown(
                    false)
             ) {
                // if 1st element of recyclerview is visible then force expand the rail

                val firstCompletelyVisibleItemPosn =
                    ((recyclerView.layoutManager as? GridLayoutManager)?.i1() ?: -1)
                // True when item 0 is completely visible, or when the position is -1 because no
                // grid layout manager is present or nothing is completely visible. Either way the
                // rail is told it is at the top.
                val fCVIP = firstCompletelyVisibleItemPosn < 1

                // A scroll that the layout judges large enough expands the rail outright. Smaller
                // scrolls are passed on so the rail can follow the scroll step by step.
                val isExpand = expandCollapseLayout?.shouldExpand(dy) ?: false
                if (isExpand) {
                    expandCollapseLayout?.expand()
                } else {
                    expandCollapseLayout?.onScroll(dy, fCVIP)
                }


            } else if (abs(verticalOffset) != appBarTotalScrollRange) {

                // Once the app bar is no longer fully collapsed, the rail goes back to its default
                // state so it does not stay half expanded.
                expandCollapseLayout?.reset()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Visible-item events fire only when scrolling settles, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyCompletelyVisibleItemEvent()
            }
        }

    }

    private val scrollListener2 =
        object : RecyclerView.OnScrollListener() {
            private var headerVisible: Boolean = false
            private var canToggleHeader = true

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val scrollToTopConfigData = searchViewModel.getScrollToTopConfigData()

                // With no scroll-to-top config, both flags are reset and the button is hidden. A
                // config that shows up later then starts from a clean state.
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

                // Moves under 10 px in one callback are ignored, so small jitters do not flip the
                // button back and forth.
                if (abs(dy) < 10) {
                    return
                }

                val dataList = searchAdapter.items
                val afterPosn = BounceBackHelper.findMinimumVisibilityIndex(
                    searchViewModel.getScrollToTopConfigData().value?.minimumVisibilityRank,
                    dataList
                )

                // stays null when the button visibility could not be evaluated
                val handled = afterPosn?.takeIf { it != -1 }?.let { position ->
                    val firstCompletelyVisibleItemPosn =
                        (recyclerView.layoutManager as? LinearLayoutManager)?.i1() ?: return@let null
                    // True once the first completely visible item is at or past the threshold
                    // position, meaning the user has scrolled beyond it. Beyond it, scrolling up
                    // shows the button and scrolling down hides it. Each animation runs only on a
                    // real change of headerVisible.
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
                        // Above the threshold, the hide animation runs once, and canToggleHeader
                        // blocks repeats until the list passes the threshold again.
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

                // A null result means there is no threshold index (null or -1) or the layout
                // manager is not a LinearLayoutManager. The button is then hidden with no
                // animation.
                if (handled == null) {
                    scrollToTopButton?.visibility = View.GONE
                }
            }
        }

    val scrollStateHandler = Handler(Looper.getMainLooper())
    /**
     * Puts the status bar style back to light.
     */
    val onStopScrolling = Runnable {
        statusBar = lightStatusBar
    }

    private val loaderAnimatorListener =
        object : Animator.AnimatorListener {
            /**
             * Notifies the start of the animation.
             *
             * @param animation The started animation.
             */
            override fun onAnimationStart(animation: Animator) {
                // Content ignores clicks while the loader animation runs.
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
                // A cancelled loader gives clickability back and hides the animation view.
                contentView?.isClickable = true
                animationView?.visibility = View.GONE
            }
        }

    companion object {
        /**
         * Chooses the concrete fragment from pageConfig.pageType: "v18" gives SearchV18Fragment,
         * and anything else, including null, gives this class.
         */
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            val fragment = when (model.pageConfig?.pageType) {
                "v18" -> SearchV18Fragment()
                else -> SearchV14Fragment()
            }

            val args = Bundle().apply {
                // The model travels as a Serializable argument, so it must be read back under this
                // exact key.
                putSerializable("KEY_SEARCH_INITMODEL", model)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Black at 0.6 transparency.
         */
        val BLACK_COLOR: ColorData = ColorData("black", "100", transparency = 0.6)
    }
}
