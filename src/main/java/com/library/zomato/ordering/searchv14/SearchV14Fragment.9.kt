package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.legendsCalendar.view.LegendsCalendarInsetsListener
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.menucart.viewmodels.DispatchObserver
import com.library.zomato.ordering.menucart.views.LiveDataDispatcher
import com.library.zomato.ordering.instructions.viewmodel.LambdaObserver
import com.library.zomato.ordering.offerwall.view.OfferwallObserverAdapter
import com.library.zomato.ordering.preferences.view.PreferencesObserverAdapter
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.views.gameButton.GameButtonType1
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.zcommons.baseinterface.BaseFragmentCallback
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleController
import com.zomato.android.zcommons.tabbed.location.LocationSnippet
import com.zomato.android.zcommons.utils.BackPressEvent
import com.zomato.android.zcommons.utils.DataLoadEvent
import com.zomato.android.zcommons.utils.ScrollStateEvent
import com.zomato.android.zcommons.utils.SearchStateEvent
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.ActionEventListener
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionInteraction
import com.zomato.ui.lib.data.action.ActionItemListener
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.data.interfaces.LifecycleEventNotifier
import com.zomato.ui.lib.data.tab.TabOffsetChangeListener
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Search screen fragment. It is open because newInstance returns SearchV18Fragment through this
 * type, so that class must be a subtype.
 */
open class SearchV14Fragment : LocationFragment(), SearchViewModel.Callback, BaseFragmentCallback, LocationFetchCommunicator, ActionInteraction, SharedPreferences.OnSharedPreferenceChangeListener, FragmentHelperListener, BaseAnimController, CoroutineScope, StickyHeaderHelper.Listener, VoiceListeningBottomsheet.VoiceListener, ActionEventListener, LifecycleEventNotifier, AutoScrollListener, ActionItemListener, ActionHandler, ActionResultListener {

    var headerSnippetData: V2ImageTextSnippetDataType17? = null
    var storySnippets: List<StorySnippet>? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var gameButton: GameButtonType1? = null
    var appBarData: TabOffsetChangeListener? = null
    var searchBar: VSearchBar? = null
    var appBarLayout: AppBarLayout? = null
    var toolbar: Toolbar? = null
    var pillView: HorizontalPillView? = null
    var tabSnippetType4: ZTabSnippetType4? = null
    var tabSnippetType6: ZTabSnippetType6? = null
    var stickyTabType5View: ZTabSnippetType5? = null
    var secondTabSnippetType5: ZTabSnippetType5? = null
    var imageTextSnippet: ZV2ImageTextSnippetType59? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var contentView: View? = null
    var contentFrame: FrameLayout? = null
    var spacer: Space? = null
    var goldToggle: GoldToggleController? = null
    var secondarySearchBar: VSearchBar? = null
    var videoView: MediaSnippetType1VideoView? = null
    var initModel: SearchV14Activity.InitModel? = null
    var storyPiggybacks: List<ZStoryPiggybackData>? = null
    val eventListenerM: SearchStateObserver =
        SearchStateObserver(this, 1)
    val appStateListener: DataLoadRunnable =
        DataLoadRunnable(this, 0)
    val adapterLazy: Lazy<UniversalAdapter> = lazy {
        UniversalAdapter(emptyList())
    }
    val eventListenerU: ScrollStateRunnable =
        ScrollStateRunnable(this, 0)
    open var colorStart: Int = 0
    open var bgColor: Int = 0
    lateinit var handler: Handler
    val bottomSheetHandler: OnBackPressedHandler =
        OnBackPressedHandler(this, 0)
    val appBarOffsetListener: AppBarOffsetListener =
        AppBarOffsetListener(this)

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        // handler is lateinit and assigned only here, so reading it before onViewInflated throws
        // UninitializedPropertyAccessException.
        handler = Handler(Looper.getMainLooper())
        // Pull-to-refresh starts disabled and not spinning. The refresh listener is still
        // attached, so it takes effect once isEnabled is turned on elsewhere.
        swipeRefreshLayout?.let {
            it.isEnabled = false
            it.isRefreshing = false
            it.setOnRefreshListener(RefreshListener(this))
        }
        updateStatusBarStyle(CurrentStatusBar.LIGHT)
        // This branch runs only when initModel exists and its flag is explicitly false. A null
        // initModel or a null or true flag uses LegendsCalendarInsetsListener.
        if (initModel?.shouldApplyInsets == false) {
            this.view?.setOnApplyWindowInsetsListener(InsetsListener(this))
        } else {
            this.view?.setOnApplyWindowInsetsListener(LegendsCalendarInsetsListener(this, 2))
        }
        // appBarData stays null when contentView is null.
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
        recyclerView?.apply {
            // The first read of adapterLazy builds the adapter with an empty list. Later reads on
            // this fragment instance return that same adapter, so the layout manager and
            // decoration below share it.
            val adapter: UniversalAdapter = adapterLazy.value
            setAdapter(adapter)
            setLayoutManager(SpanLayoutConfigGridLayoutManager(context, adapter = AdapterItemProvider(this@SearchV14Fragment)))
            addItemDecoration(SpacingItemDecoration(StickyGenericHeaderSpacingConfiguration(adapter)))
        }
        setupViews()
        // These run after setupViews, so both views end up GONE whatever setupViews set.
        spacer?.visibility = View.GONE
        secondarySearchBar?.visibility = View.GONE
        locationSnippetOrNull()?.setBottomSpaceHeight(R.dimen.sushi_spacing_micro)
        searchBar?.setIconColorRes(R.color.z_red)

        // The mic is enabled only when the "micSearch" preference holds a non-empty string. A
        // missing key returns the "" default and disables it.
        if (BasePreferencesManager.getString("micSearch", "") != "") {
            searchBar?.setEnableMic(true)
            searchBar?.setMic(SearchMicListener(this))
        }
        else {
            searchBar?.setEnableMic(false)
        }
            // The disabled-click listener is attached whether or not the mic was enabled.
            searchBar?.setDisabledWithClickListener(DisabledClickListener(0, this, null))
        searchBar?.setOnTextChangeListener(SearchTextChangeListener(this))
        // Only an explicit true hides the location parts and the toolbar. A null initModel keeps
        // the interactive location click listener.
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
            // INVISIBLE keeps the frame's layout space, unlike GONE, so later showing it does not
            // shift the layout.
            contentFrame?.visibility = View.INVISIBLE
        }
        // Observers bound to this stay registered until the fragment is destroyed. Those bound to
        // viewLifecycleOwner are removed when the view is destroyed.
        viewModel.getGoldToggleProvider().observe(this, ScrollStateRunnable(this, 2))
        viewModel.getBillBoardProvider().observe(this, DataLoadRunnable(this, 1))
        viewModel.getShouldHideSearchIcon().observe(this, ScrollStateRunnable(this, 1))
        viewModel.getShouldAddDummyBottomSpace().observe(this, DispatchObserver(ObserveBillboardDataProvider3(this), 16))
        viewModel.getBannerSnippetData().observe(this, SearchStateObserver(this, 2))
        viewModel.getBannerHeaderSnippetData().observe(this, SearchObserverAdapter(ObserveBannerSnippetData2(this), 2))
        viewModel.getDataProvider().observe(this, ScrollStateRunnable(this, 3))
        viewModel.getCachedSearchResponseLiveData().observe(this, DataObserver(this, 1))
        viewModel.getUniversalListUpdateEvent().observe(this, LambdaObserver(ObserveUniversalListProvider3(this), 26))
        viewModel.getUpdateItemEvent().observe(viewLifecycleOwner, OnBackPressedHandler(this, 1))
        viewModel.getPageBgColorLD().observe(viewLifecycleOwner, DataObserver(this, 0))
        viewModel.getPageBgGradientLD().observe(viewLifecycleOwner, LambdaObserver(ObserveColorLD2(this), 25))
        viewModel.getShouldShowElevation().observe(this, SearchBarObserver(ObserveColorLD3(this), 1))
        viewModel.getShouldHideGradient().observe(this, PreferencesObserverAdapter(ObserveColorLD4(this), 2))
        viewModel.getTriggerBookmarkSuccessActionLiveData().observe(viewLifecycleOwner, OfferwallObserverAdapter(ObserveColorLD5(this), 5))
        viewModel.getHeaderDataLD().observe(viewLifecycleOwner, SearchStateObserver(this, 3))
        viewModel.getBottomContainerData().observe(this, SearchObserverAdapter(ObserveColorLD7(this), 3))
        viewModel.getSearchBarData().observe(viewLifecycleOwner, SearchBarObserver(this, 0))
        viewModel.getStickySnippetDataBelowSearchBar().observe(viewLifecycleOwner, ButtonObserver(this, 1))
        viewModel.getCurrentAppliedFiltersCountLD().observe(viewLifecycleOwner, SearchStateObserver(this, 1))


        launch(ExceptionHandlerWrapper(CoroutineExceptionHandler.Key), block = AccordionSnippetActionDataChannel2(this, null))

        viewModel.getUpdateFilterPillsTextEvent().observe(viewLifecycleOwner, ButtonObserver(this, 2))
        viewModel.getShowAeroBarEvent().observe(viewLifecycleOwner, LiveDataDispatcher(this, 5))
        viewModel.getStickyHeaderSnippetData().observe(this, OfferwallObserverAdapter(ObserveStickyGenericHeader1(this), 4))
        // Each subscription passes an instance held in a field, so the fragment keeps a reference
        // to every registered listener.
        EventBus.subscribe(ScrollStateEvent, eventListenerU)
        EventBus.subscribe(BackPressEvent, bottomSheetHandler)
        EventBus.subscribe(SearchStateEvent, eventListenerM)
        EventBus.subscribe(DataLoadEvent, appStateListener)
        viewModel.getOpenLoginPageEvent().observe(viewLifecycleOwner, ButtonObserver(this, 0))
        viewModel.getItemToAddWithDelayLD().observe( this, OfferwallObserverAdapter(ObserveViewModelData2(this), 3))
        viewModel.getZStories().observe(viewLifecycleOwner, PreferencesObserverAdapter(ObserveStoriesData1(this), 1))
        locationSnippetOrNull()?.setBackGroundColor(0)
        locationSnippetOrNull()?.setFirstActionVisibility(false)
        updateHeaderColor(ResourceUtils.getColor(R.color.sushi_black))
        // Use the piggybacked response if it has results, otherwise load the initial data
        initModel?.piggyBackedPreloadedResponse?.takeIf { !CollectionUtils.isEmpty(it.results) }?.let { response ->
            viewModel.setInitialSearchResponse(response)
            // let must yield a non-null value here. Otherwise the elvis operator would also call
            // getInitialData after the preloaded response was applied.
            Unit
        } ?: viewModel.getInitialData()
        // Both colors come from BLACK_COLOR. They stay 0 when there is no context or the color
        // cannot be resolved.
        context?.let {
            ViewUtils2.getColorFromData(it, BLACK_COLOR)?.let {
                this.colorStart = it.toInt()
                this.bgColor = it.toInt()
            }
        }

        locationSnippetOrNull()?.apply {
            leftActionIconFontView.setPadding(resources.getDimensionPixelOffset(R.dimen.size9),resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.size9), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
            action1.setPadding(resources.getDimensionPixelOffset(R.dimen.size_5),resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.size_5), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
            ViewUtils2.setMarginsRes(leftActionIconFontView, start = R.dimen.sushi_spacing_micro_negative, top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_femto)
            ViewUtils2.setMarginsRes(action1, top = R.dimen.sushi_spacing_femto, end = R.dimen.sushi_spacing_micro_negative, bottom = R.dimen.sushi_spacing_femto)
        }
        pillView?.setListener(this.viewModel)
        imageTextSnippet?.setInteraction(this.viewModel)
        tabSnippetType6?.setInteraction(this.viewModel)
        tabSnippetType4?.setInteraction(this.viewModel)
        stickyTabType5View?.setInteraction(this.viewModel)
        secondTabSnippetType5?.setInteraction(this.viewModel)
    }

    /**
     * Re-reads locationSnippet on each call, so callers get null whenever the snippet is absent at
     * that moment.
     */
    private fun locationSnippetOrNull(): LocationSnippet? = locationSnippet

    /**
     * The story data, snippets and piggyback list are stored before the loading state changes, so
     * later handlers can read the clicked story.
     */
    override fun onStoryClicked(storyData: V2ImageTextSnippetDataType17, storySnippets: List<StorySnippet>, piggybackData: List<ZStoryPiggybackData>?) {
        this.storySnippets = storySnippets
        this.storyPiggybacks = piggybackData
        this.headerSnippetData = storyData
        val loadingState = storyData.progressiveImageData?.loadingState
        val id = storyData.id
        // Only a story already in CLICKED moves to LOADING_CLICKED. Any other status, including
        // null progressive image data, moves to LOADING.
        if(loadingState== ProgressiveImageView.Status.CLICKED) {
            StoriesHelper.updateStoryLoadingState(adapter, ProgressiveImageView.Status.LOADING_CLICKED,id , false)
        } else {
            StoriesHelper.updateStoryLoadingState(adapter, ProgressiveImageView.Status.LOADING, id, false)
        }
        // The tap is tracked before the view model is told about the new story state.
        UiKitTracker.trackStoryAction(storyData, "tap", null, null, null)
        viewModel.onUpdateStoryState(storyData)
    }

    companion object{
        @JvmField
        val BLACK_COLOR: ColorData = ColorData("black", "100", alpha = 0.6)
        @JvmStatic
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            // pageType "v18" selects SearchV18Fragment. Any other value, or a null pageConfig,
            // falls back to SearchV14Fragment.
            val fragment = if (model.pageConfig?.pageType == "v18") {
                SearchV18Fragment()
            } else {
                SearchV14Fragment()
            }
            val args = Bundle()
            // The model travels in the arguments bundle under "KEY_SEARCH_INITMODEL", so InitModel
            // has to be Serializable.
            args.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.setArguments(args)
            return fragment
        }
    }
}
