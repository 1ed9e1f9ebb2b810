package com.library.zomato.ordering.searchv14

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.speech.RecognizerIntent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.BounceBackManager
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.uikit.VideoEventTracker
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.BaseAeroBarViewHolder
import com.zomato.android.zcommons.aerobar.ScrollAwareAeroBarViewHolder
import com.zomato.android.zcommons.baseinterface.BaseInterfaceListener
import com.zomato.android.zcommons.baseinterface.BaseInterfaceManager
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.footer.FooterProviderType2
import com.zomato.android.zcommons.fragment.helper.FragmentStateListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeadHelper
import com.zomato.ui.android.sticky.StickyHeadItemDecoration
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.RecyclerViewHelper
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerViewScrollHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingConfig
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.SnippetDecorationData
import com.zomato.ui.lib.data.action.ActionCallback
import com.zomato.ui.lib.data.action.ActionCommunicator
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionInteractionListener
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.ScrollToBounceBackSnippetActionData
import com.zomato.ui.lib.data.interfaces.PageInteractionListener
import com.zomato.ui.lib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDataItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoUtils
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

open class SearchV14Fragment : LocationFragment(), SearchViewModel.Communicator,
    BaseInterfaceListener, LocationFetcherCommunicator,
    ActionInteractionListener, SharedPreferences.OnSharedPreferenceChangeListener, FragmentStateListener,
    SnippetInteractionListener, CoroutineScope, StickyHeadHelper.Callback, VoiceListeningBottomsheet.VoiceInputListener,
    ActionCommunicator, PageInteractionListener, AutoScrollListener, ActionCallback, ActionListener, ActionHandler {

    override fun getTrackingPageName(): String {
        return ""
    }

    companion object {
        /**
         * The "v18" page type returns the SearchV18Fragment subclass. The bundle key must match
         * the one read back in onCreate.
         */
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            val bundle = Bundle()
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            val f =
                if (model.pageConfig?.pageType == "v18") SearchV18Fragment() else SearchV14Fragment()
            f.arguments = bundle
            return f
        }

        val BLACK_COLOR =
            ColorData(color = "black", shade = "100", alpha = 0.6)
    }

    open fun setupRecyclerView() {
        // The container height is overridden only when no bottom-sheet height ratio is set. A null
        // initModel height keeps the current height.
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
        // Layout passes that throw IndexOutOfBoundsException are logged and swallowed rather than
        // crashing, so a pass that meets stale adapter positions leaves the list unlaid until the
        // next layout.
        val manager: LinearLayoutManager = object : LinearLayoutManager(context) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                    CommonsLogger.logException(e)
                }
            }
        }
        // Children are returned to the recycled pool when the RecyclerView is detached.
        manager.recycleChildrenOnDetach = true
        toroContainer?.layoutManager = manager
        toroContainer?.adapter = adapter
        // Adapter content changes do not trigger a re-measure of the RecyclerView itself.
        toroContainer?.setHasFixedSize(true)
        // Each setup creates a fresh pool for the adapter, so view holders are not shared with an
        // earlier setup.
        val pool = RecyclerView.RecycledViewPool()
        adapter.recyclerViewPool = pool
        adapter.setLoadMoreProvider(LoadMoreProvider())
        // The footer appears only once there are no more pages and the view model allows it.
        // Without footer data from the view model it falls back to the logo footer.
        adapter.setFooterProvider(object : FooterProviderType2 {
            override fun isFooterEnabled(): Boolean {
                return !getViewModel().hasMore && getViewModel().shouldShowFooter()
            }

            override fun getFooterData(): UniversalFooterViewRenderer.FooterData {
                return getViewModel().footerData
                    ?: FooterSnippetType2Data(imageRes = R.drawable.zomato_footer_logo)
            }
        })
        // The spacing, background and decoration-data decorations are added right after the
        // clearing loop. The sticky header is added after them, so it is drawn after them.
        setupItemDecorations()
        nitroOverlay?.let { overlay ->
            val data = NitroOverlayData()
            data.overlayType = 3
            data.sizeType = 1
            data.shimmerLayoutID = R.layout.shimmer_home_order
            overlay.setItem(data)
        }
        // Tapping the overlay asks the view model to retry.
        nitroOverlay?.setOverlayClickInterface {
            getViewModel().retry()
        }
        stickyHeadContainer?.setDataCallback(StickyHeaderDataCallback(this))
        // No sticky header is created without a sticky container. The listed data classes are the
        // item types that can stick.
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
                // 0 and 1 are RecyclerView's SCROLL_STATE_IDLE and SCROLL_STATE_DRAGGING.
                // Visible-item events fire only once scrolling settles, and the aerobar holder is
                // told only when a drag starts, not during settling.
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
                // Scrolls smaller than scrollThresholdFactor * 100 pixels are ignored. For
                // example, a factor of 0.5 ignores |dy| below 50. At the default of 0 no scroll is
                // filtered, so every nonzero dy toggles the aerobar.
                if (abs(dy) < scrollThresholdFactor * 100) {
                    return
                }
                // Positive dy (content moving up) passes false and negative dy passes true.
                if (dy > 0) {
                    animateAeroBar(false)
                } else {
                    animateAeroBar(true)
                }
            }
        })
        toroContainer?.addOnScrollListener(pageScrollListener)
        // Removing before adding keeps the tracking listener registered once even if setup runs
        // again on the same container.
        toroContainer?.removeOnScrollListener(trackingScrollListener)
        toroContainer?.addOnScrollListener(trackingScrollListener)
    }

    /**
     * When the view is at least RESUMED the view model receives null. Otherwise the action data is
     * handed to it.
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
     * Spacing comes from HomeSpacingConfigV2, and decoration data comes from items that are
     * SnippetDecorationData.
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
                    // Every provider method other than background colour returns null.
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

                    // This is the only property supplied. It is null when the item is not a
                    // BackgroundColorProvider, has no bgColor, or the fragment has no context.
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
                override fun getItemDecorationData(position: Int): SnippetDecorationData? {
                    return getItemAt(position, getAdapter().items) as? SnippetDecorationData
                }
            })
        )
    }

    /**
     * Accessing this before assignment throws, so any coroutine launched from this scope needs it
     * set first.
     */
    override lateinit var coroutineContext: CoroutineContext

    /**
     * This is null when there is no container or layout manager.
     */
    override fun getCurrentState(): Parcelable? {
        return toroContainer?.layoutManager?.onSaveInstanceState()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_search_v_fourteen
    }

    /**
     * True is returned even when scrolling throws, so the caller always treats the request as
     * handled.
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
     * Horizontal pills get base spacing. All other items get none.
     */
    override fun getItemSpacing(position: Int): Int {
        return if (getAdapter().getItem(position) is HorizontalPillRvData)
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        else 0
    }

    fun trackVideoCompleted() {
        val videoData =
            getViewModel().billBoardProvider.value?.billBoardInfo?.media?.mediaData as? NetworkVideoData

        videoData?.let { data ->
            val lastPosition: Long = videoView?.videoVM?.seekbarProgress?.position ?: 0L
            val totalDuration: Long? =
                videoView?.videoVM?.seekbarProgress?.duration

            // The event fires at most once while hasLoaded stays true, and only for a positive
            // position that does not exceed the duration. A null duration counts as 0, so nothing
            // is sent when the duration is unknown. For example, position 30000 with duration
            // 30000 sends "completed" with var4 = 30000.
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

    override fun onInputSubmitted(input: String) {
        openAutoSuggestion(
            searchBarData?.actionItemData,
            searchBarData?.trackingDataList,
            input,
            getViewModel().enableAutoCompleteFlag
        )
    }

    /**
     * The count is the number of entries in the bounce-back map.
     */
    override fun getBounceBackCount(): Int {
        return bounceBackManager.bounceBackMap.size
    }

    /**
     * Nothing is hidden unless the host is a BaseAppCompactActivity.
     */
    override fun hideAeroBarContainer() {
        val activity = activity as? BaseAppCompactActivity
        activity?.let {
            aerobarContainer?.visibility = View.GONE
            AeroBarHelper.hideAeroBar(it)
        }
    }

    var aerobarContainer: FrameLayout? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var previousAlpha: Float? = null
    var verticalOffset: Int = 0
    var searchBarData: SearchBarData? = null
    var toroContainer: Container? = null
    var headerContainer: LinearLayout? = null
    var stickyHeadContainer: StickyHeadContainer? = null
    var pillView: HorizontalPillView? = null
    var tabSnippetType4: ZTabSnippetType4? = null
    var pageIndex = 0
    var hasLoaded = false
    var contentView: View? = null
    var stickyHeader: StickyHeadItemDecoration? = null
    var loadMoreHelper: RecyclerViewHelper? = null
    var spacer: Space? = null

    var videoView: MediaSnippetType1VideoView? = null
    var initModel: SearchV14Activity.InitModel? = null
    var storyPiggybacks: List<ZStoryPiggybackData>? = null
    val animController = BaseAnimControllerImpl()
    var totalScrollY: Int = 0

    // Scaled by 100 to get the minimum scroll distance that toggles the aerobar
    var scrollThresholdFactor: Float = 0f

    /**
     * These must be assigned before setupRecyclerView runs, since reading an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var scrollDirectionListener: ScrollDirectionListener
    lateinit var bounceBackManager: BounceBackManager
    lateinit var pageScrollListener: RecyclerView.OnScrollListener
    lateinit var trackingScrollListener: RecyclerView.OnScrollListener
    lateinit var handler: Handler

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for request code 7 that carry data are handled, and only the
        // first recognised string is used.
        if (requestCode == 7 && data != null && resultCode == Activity.RESULT_OK) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Tracking falls back to an empty string when there is no first result.
            ZTracker.trackVoiceSearch(Locale.getDefault().language, getItemAt(0, results) ?: "")
            openAutoSuggestion(
                searchBarData?.actionItemData,
                searchBarData?.trackingDataList,
                getItemAt(0, results),
                getViewModel().enableAutoCompleteFlag
            )
        }
    }

    /**
     * The preference, location and interface listeners are registered here against this fragment
     * instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // The safe cast leaves initModel null when the argument is missing or is not an InitModel.
        // Code reading initModel then falls back to its defaults.
        initModel = arguments?.getSerializable("KEY_SEARCH_INITMODEL") as? SearchV14Activity.InitModel
        BasePreferencesManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        LocationKitHelper.getInstance().addCommunicator(this)
        BaseInterfaceManager.getInstance().addListener(this)
    }
}
