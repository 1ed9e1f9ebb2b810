package com.library.zomato.ordering.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.CartAnalyticsTracker
import com.library.zomato.ordering.utils.MenuItemMaxQuantityAllowedEvent
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.events.EventBus
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.utils.PopupWindowTracker

/**
 * One list of the home screen: a pull-to-refresh feed under a sticky header. Runnables and
 * listeners of this package act on it through the members below.
 */
open class HomeListFragment : BaseFragment(), com.zomato.library.locations.utils.TooltipManager.TooltipHost {

    /** The screen that holds the list: told of values from the list and asked to scroll up. */
    interface ParentCallback {
        fun onValueChanged(value: Int?, listIdentifier: String?)
        fun scrollToTop()
    }

    /** Actions that the feed's renderers hand to the screen. */
    interface ActionListener

    lateinit var viewModel: HomeListViewModel

    /** What the feed's snippets call back on: tooltips, dismissals, stories, bookmarks, expanding rows. */
    val interactionProvider: HomeListSnippetInteractionProvider by lazy { HomeListSnippetInteractionProvider(this, requireActivity(), "") }

    /** The feed's renderers (HomeSnippetFactory's), whose taps go to the home's interaction provider. */
    @get:JvmName("adapterValue")
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(HomeSnippetFactory.createSnippets(interactionProvider))
    }

    fun getAdapter(): UniversalAdapter = adapter

    @get:JvmName("bounceBackManagerValue")
    val bounceBackManager: BounceBackManager = BounceBackManager()

    fun getBounceBackManager(): BounceBackManager = bounceBackManager

    var recyclerView: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var headerContainer: FrameLayout? = null

    /** The list's content, and the overlay (loader, error) over it, when the page shows them. */
    var contentContainer: View? = null
    var nitroOverlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null
    var headerBackground: View? = null
    var headerShadow: View? = null
    var stickyHeadContainer: StickyHeadContainer? = null
    var uiHandler: Handler? = null
    val handler: Handler? get() = uiHandler

    /** The page shown; null until the first page has loaded. */
    var pageData: Any? = null
    var pullToRefresh: Boolean = false
    var pendingAction: ActionItemData? = null
    var stickyHeaderId: Int = -1
        private set

    /** The popup window of a snippet now being tracked, if any. */
    var activeTracker: PopupWindowTracker? = null
    val trackingHelper: HomeListTrackingHelper = HomeListTrackingHelper()
    private val cartEventObserver = HomeEventObserver(this, 0)

    val listIdentifier: String? get() = arguments?.getString(KEY_LIST_IDENTIFIER)

    /** Where the list's taps are tracked from: its list, and the id of the page last shown. */
    fun trackingSource(): String? = listIdentifier
    var trackingId: String? = null

    /** The "back to top" tag over the feed, while it shows. */
    var scrollToTopTag: View? = null

    fun isHomeV5Enabled(): Boolean = arguments?.getBoolean(KEY_HOME_V5) == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HomeListViewModel::class.java]
        viewModel.tabId = listIdentifier
        @Suppress("DEPRECATION")
        pendingAction = arguments?.getSerializable(KEY_PENDING_ACTION) as? ActionItemData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        headerBackground = View(context)
        headerShadow = View(context)
        // The sticky header holds no rows of its own: its background and shadow take no height, so the feed gets the page.
        headerContainer = FrameLayout(context).apply {
            addView(headerBackground, FrameLayout.LayoutParams(-1, 0))
            addView(headerShadow, FrameLayout.LayoutParams(-1, 0))
        }
        stickyHeadContainer = StickyHeadContainer(context).apply { addView(headerContainer) }
        val stickyListener = HomeStickyListener(this)
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HomeListFragment.adapter
            addItemDecoration(SpacingConfigItemDecoration(HomeSpacingConfigV2(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), this@HomeListFragment.adapter)))
            // At the top of the list the list's own header shows, so the sticky one is hidden.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    stickyListener.onStickyStateChanged(!rv.canScrollVertically(-1))
                }
            })
        }
        swipeRefreshLayout = SwipeRefreshLayout(context).apply {
            addView(recyclerView, ViewGroup.LayoutParams(-1, -1))
            setOnRefreshListener(HomeRefreshListener(this@HomeListFragment))
        }
        // The no-content view over the feed; its retry loads the feed again.
        nitroOverlay = com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(context).apply {
            setItem(com.zomato.android.zcommons.overlay.NitroOverlayData().apply { ncvType = 1 })
            setOverlayClickInterface { reloadPage() }
        }
        adapter.setLoadMoreProvider(object : UniversalAdapter.LoadMoreCallback {
            override fun hasMoreData(): Boolean = viewModel.hasMore()
            override fun onLoadMore(data: Any?) = viewModel.loadMore()
        })
        root.addView(stickyHeadContainer, LinearLayout.LayoutParams(-1, -2))
        root.addView(FrameLayout(context).apply {
            addView(swipeRefreshLayout, FrameLayout.LayoutParams(-1, -1))
            addView(nitroOverlay, FrameLayout.LayoutParams(-1, -1))
        }, LinearLayout.LayoutParams(-1, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiHandler = Handler(Looper.getMainLooper())
        viewModel.clickActionEvent.observe(viewLifecycleOwner, HomeLiveDataObserver({ action: ActionItemData? ->
            val scroll = action?.actionData as? ScrollToItemActionData
            if (scroll != null) scrollToItem(scroll) else ActionItemResolver.resolve(action, activity)
        }, 1))
        viewModel.pageRequest.observe(viewLifecycleOwner, HomeLiveDataObserver({ type: HomeListViewModel.RequestType ->
            swipeRefreshLayout?.isRefreshing = type == HomeListViewModel.RequestType.PULL_TO_REFRESH
            // The feed loads again from its first page: a next page still loading is dropped, so that page replaces the rows.
            adapter.updateLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        }, 0))
        // A first page replaces the rows and a next one adds to them; a first page that fails shows the no-content view.
        viewModel.pageLD.observe(viewLifecycleOwner, HomeLiveDataObserver({ page: com.zomato.commons.network.Resource<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>> ->
            val more = adapter.loadMoreRequestState == UniversalAdapter.LoadMoreRequestState.STARTED
            adapter.updateLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.FINISHED)
            val rows = page.data
            if (rows == null) {
                if (!more) androidx.asynclayoutinflater.view.IdDispatchRunnable(25, this, page.message).run()
            } else {
                nitroOverlay?.setOverlayType(0)
                if (more) adapter.addData(rows) else adapter.setItems(rows)
                onPageLoaded(rows)
            }
        }, 2))
        // A tapped story's stories load into the list's piggybacks, and its bubble's action opens them; a failed load, or
        // one with no stories, gives the bubble its ring back.
        viewModel.zStoryDetailsLD.observe(viewLifecycleOwner, HomeLiveDataObserver({ resource: com.zomato.commons.network.Resource<Pair<String?, com.zomato.android.zcommons.zStories.data.ZStoriesResponseData?>>? ->
            when (resource?.status) {
                com.zomato.commons.network.Resource.Status.ERROR -> androidx.asynclayoutinflater.view.IdDispatchRunnable(26, this, resource).run()
                com.zomato.commons.network.Resource.Status.SUCCESS -> {
                    val id = resource.data?.first
                    storyPiggybacks = resource.data?.second?.stories
                    if (storyPiggybacks.isNullOrEmpty()) androidx.asynclayoutinflater.view.IdDispatchRunnable(26, this, resource).run()
                    else {
                        val tapped = adapter.items.firstOrNull { (it as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17)?.id == id }
                        updateImageStatus(com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView.Status.CLICKED, id)
                        interactionProvider.onVideoSnippetType4Clicked((tapped as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17)?.clickAction, id)
                    }
                }
                else -> {}
            }
        }, 3))
        // Cart changes made elsewhere update the quantities shown in this feed.
        EventBus.subscribe(CartAnalyticsTracker, cartEventObserver)
        EventBus.subscribe(MenuItemMaxQuantityAllowedEvent, cartEventObserver)
        if (savedInstanceState == null) reloadPage()
        // A pending action runs once the first page has been asked for.
        uiHandler?.post(HomeDelayedAction(this, 0))
    }

    override fun onDestroyView() {
        EventBus.unsubscribe(CartAnalyticsTracker, cartEventObserver)
        EventBus.unsubscribe(MenuItemMaxQuantityAllowedEvent, cartEventObserver)
        uiHandler?.removeCallbacksAndMessages(null)
        uiHandler = null
        recyclerView?.adapter = null
        recyclerView = null
        swipeRefreshLayout = null
        super.onDestroyView()
    }

    /** Asks for the page again from the top; a pull-to-refresh in progress keeps its spinner. */
    fun reloadPage() {
        viewModel.loadPage(if (pullToRefresh) HomeListViewModel.RequestType.PULL_TO_REFRESH else HomeListViewModel.RequestType.NORMAL)
    }

    /** Called once the requested page is on screen. */
    fun onPageLoaded(data: Any?) {
        pageData = data
        pullToRefresh = false
        swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Scrolls to the row whose data has the action's id, once its view is laid out; the row's
     * view holder computes the offset. An unknown id or a row without a view does nothing.
     */
    fun scrollToItem(data: ScrollToItemActionData) {
        val index = BounceBackHelper.getItemIndex(data.id, adapter.items)
        if (index == -1) return
        recyclerView?.findViewHolderForAdapterPosition(index)?.let { holder ->
            holder.itemView.post(ScrollToItemRunnable(holder, data, this, index))
        }
    }

    /** The no-content view's texts for a page that came back empty or failed: [message] as its title when there is one. */
    fun getNoContentViewData(message: String?): com.zomato.android.zcommons.nocontentview.NoContentViewData =
        com.zomato.android.zcommons.nocontentview.NoContentViewData().apply {
            if (message != null) title = message
            type = com.zomato.android.zcommons.nocontentview.NoContentViewType.DEFAULT
        }

    /** The no-content state is on screen: a pull-to-refresh in progress ends. */
    fun onNoContentShown() {
        pullToRefresh = false
        swipeRefreshLayout?.isRefreshing = false
    }

    /** Hands a quantity change to every row; the item snippets apply the ones for their item. */
    /** A row's progressive image changed its loading state: the rows draw it again. */
    fun onProgressiveImageStateChanged() {
        adapter.notifyDataSetChanged()
    }

    fun updateSnippetQuantity(payload: Any) {
        adapter.notifyItemRangeChanged(0, adapter.itemCount, payload)
    }

    fun updateStickyHeader(headerId: Int, force: Boolean) {
        if (!force && headerId == stickyHeaderId) return
        stickyHeaderId = headerId
    }

    companion object {
        const val KEY_LIST_IDENTIFIER = "list_identifier"
        const val KEY_HOME_V5 = "is_home_v5"
        const val KEY_PENDING_ACTION = "pending_action"

        fun newInstance(listIdentifier: String?, pendingAction: ActionItemData? = null): HomeListFragment =
            HomeListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_LIST_IDENTIFIER, listIdentifier)
                    pendingAction?.let { putSerializable(KEY_PENDING_ACTION, it) }
                }
            }

        /** Removes the rows the action names, and their bounce-back rails, from [fragment]'s list. */
        @JvmStatic
        fun removeBounceBackSnippet(data: RemoveBounceBackSnippetActionData, fragment: HomeListFragment) {
            BounceBackHelper.removeBounceBackSnippet(data, fragment.bounceBackManager, fragment.recyclerView, null)
        }

        /** Runs the action the list was opened with, once; later calls find none. */
        @JvmStatic
        fun handlePendingAction(fragment: HomeListFragment) {
            val action = fragment.pendingAction ?: return
            fragment.pendingAction = null
            fragment.viewModel.handleClickAction(action)
        }

        /** A search refresh loads the page again without the pull-to-refresh spinner. */
        @JvmStatic
        fun handleSearchRefresh(fragment: HomeListFragment) {
            fragment.pullToRefresh = false
            fragment.viewModel.onSearchRefresh()
        }
    }

    /** The tooltip the list shows, if any (one at a time). */
    var currentTooltip: com.zomato.library.locations.utils.TooltipManager.Tooltip? = null

    override fun onTooltipShown(tooltip: com.zomato.library.locations.utils.TooltipManager.Tooltip) {
        currentTooltip = tooltip
    }

    /** Resets and refreshes the state of the list's snippets of a rail (its selection, its icons). */
    val snippetHelper = HomeSnippetStateHelper()

    /** Where the list's taps are tracked from, as a property. */
    val trackingSource: String?
        get() = trackingSource()

    /** The stories of the story rail last opened, for the story viewer. */
    private var storyPiggybacks: List<com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData>? = null

    fun getStoryPiggybacks(): List<com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData>? = storyPiggybacks

    /** A snippet's progressive image began loading: the feed is drawn again so that it shows its loading state. */
    fun onImageLoadingStarted() {
        adapter.notifyDataSetChanged()
    }

    /** Shows the story snippet [id] in [status] (loading while its stories load). */
    fun updateImageStatus(status: com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView.Status, id: String?) {
        com.zomato.android.zcommons.zStories.StoriesHelper.updateSnippetStatus(adapter, status, id, true)
    }

    /** The search the list is shown in, for its tracking: its id and its session's; null outside a search page. */
    class SearchTrackingHelperData(private val searchId: String?, val searchSessionId: String?) {
        fun getSearchId(): String? = searchId
    }

    fun searchTrackingHelperData(): SearchTrackingHelperData? {
        val search = parentFragment as? com.library.zomato.ordering.searchv14.SearchV14Fragment ?: return null
        return SearchTrackingHelperData(search.getViewModel().searchID, search.searchSessionId)
    }
}
