package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import com.application.zomato.R
import com.library.zomato.ordering.home.BounceBackHelper
import com.library.zomato.ordering.home.BounceBackManager
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherListener
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.baseinterface.BaseInterfaceListener
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionListener
import com.zomato.ui.lib.data.action.BounceBackRailListener
import com.zomato.ui.lib.data.action.BounceBackStateProvider
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionListener
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionListener
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.data.interfaces.LifecycleEventNotifier
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlinx.coroutines.CoroutineScope

open class SearchV14Fragment : LocationFragment(), SearchViewModel.SearchViewModelListener,
    BaseInterfaceListener, LocationFetcherListener,
    ScrollToItemActionListener, SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperListener, BaseAnimController, CoroutineScope, StickyHeaderHelper.StickyListener,
    VoiceListeningBottomsheet.VoiceListeningListener, UpdateSnippetActionListener, LifecycleEventNotifier,
    AutoScrollListener, BounceBackStateProvider, AddBounceBackSnippetActionListener, BounceBackRailListener {

    companion object {
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            // Page type "v18" is served by the newer fragment
            val fragment = if (model.pageConfig?.pageType == "v18") {
                SearchV18Fragment()
            } else {
                SearchV14Fragment()
            }
            val bundle = Bundle()
            // The model travels in the arguments bundle, so it must be Serializable.
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    var aerobarContainer: FrameLayout? = null
    var searchBarData: SearchBarData? = null
    var goldToggleContainer: View? = null
    var searchBar: VSearchBar? = null
    var toroContainer: Container? = null
    lateinit var headerContainer: LinearLayout
    lateinit var stickyTabType5View: ZTabSnippetType5
    var contentView: View? = null
    var goldToggle: GoldToggleView? = null
    lateinit var secondarySearchBar: VSearchBar
    lateinit var videoView: MediaSnippetType1VideoView
    var initModel: SearchV14Activity.InitModel? = null
    lateinit var titleText: ZTextView
    var storyPiggybacks: List<ZStoryPiggybackData>? = null
    val animController: BaseAnimControllerImpl = BaseAnimControllerImpl()
    var bgColor: Int = 0
    var handler: Handler = Handler(Looper.getMainLooper())
    val scrollDirectionListener: ScrollDirectionListener =
        ScrollDirectionListener()
    val bounceBackManager: BounceBackManager = BounceBackManager()

    override fun onTabSnippetDataReady(
        baseTabSnippetData: BaseTabSnippet,
        searchText: String?,
        fromFilterShown: Boolean,
        shouldResetTabData: Boolean,
        sendZMetaDataId: Boolean?,
        isInitialLoad: Boolean?,
    ) {
        // On the initial load the search bar is left as it is. Otherwise a null searchText keeps
        // the bar's current text, or "" when there is none, and the bar's listeners are set up
        // again.
        if (isInitialLoad != true) {
            var searchTextTemp: String? = searchText
            if (searchTextTemp == null) {
                searchTextTemp = searchBarData?.searchText?.text ?: ""
            }
            setSearchBarText(searchTextTemp)
        }
        if (viewModel.shouldReloadDataBelowFilter()) {
            // Stays -1 when no item in the adapter is a BaseTabSnippet with the same id, and -1 is
            // then passed to reloadDataBelowFilter.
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
            // Both posted calls run only when toroContainer exists, after the current frame.
            // resetPreloadedResponse below is not posted, so it always runs before
            // makeInitTabCall.
            toroContainer?.post {
                viewModel.makeInitTabCall(fromFilterShown, shouldResetTabData, sendZMetaDataId, false)
            }
            viewModel.resetPreloadedResponse()
        }
    }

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

    override fun onBounceBackRailShown() {
        // Goes up once for every rail shown and is read back through countOfBounceBackRails.
        bounceBackManager.countOfBounceBackRailsShown++
    }

    fun ensureDefaultItemAnimator() {
        // An animator that is already a DefaultItemAnimator is kept. A null or different animator
        // is replaced.
        if ((toroContainer?.itemAnimator) !is DefaultItemAnimator) {
            toroContainer?.itemAnimator = DefaultItemAnimator()
        }
    }

    override fun handleScrollToItem(actionData: ScrollToItemActionData) {
        if (this.isAdded) {
            val activity = this.activity
            // A scroll is requested only while the fragment is attached and its activity is still
            // alive.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                toroContainer?.let {
                    // Waiting for the next layout lets the scroll use item positions that include
                    // any pending adapter changes.
                    ViewUtils2.postAfterLayout(it) {
                        scrollToItem(actionData)
                    }
                }
            }
        }
    }

    fun updateStatusBarStyle(currentStatusBar: CurrentStatusBar) {
        activity?.let { activityTemp ->
            val activity = activityTemp.takeIf {
                it.isFinishing.not() && !it.isDestroyed
            } ?: return
            if (currentStatusBar === CurrentStatusBar.LIGHT) {
                // EVENTS searches also get a solid status bar colour that matches the light or
                // dark style.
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

    override fun handleAddBounceBackSnippet(addBounceBackSnippetActionData: AddBounceBackSnippetActionData) {
        // When the view is at least RESUMED the action data is dropped and null is passed. Before
        // that, the data itself is handed to the view model.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            viewModel.handleAddBounceBackSnippetAction(null)
        } else {
            viewModel.handleAddBounceBackSnippetAction(addBounceBackSnippetActionData)
        }
    }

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
                    // Clearing the highlight sets the padding to zero on every side, not back to
                    // whatever the layout had.
                    setPadding(0, 0, 0, 0)
                }
            }
        }
    }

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

    fun updateHeaderColor(bgColor: Int) {
        locationSnippet?.let {
            val autoSuggestionStateProviderData =
                viewModel.headerDataLD.value
            // The second right icon counts as the share button. Its action is recoloured only when
            // its shouldChangeColorOnScroll is true. Title, underline and third action are always
            // recoloured.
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

    override fun containsBounceBackKey(trackingId: String?): Boolean {
        return bounceBackManager.bounceBackMap.containsKey(trackingId)
    }

    fun setSearchBarText(text: String?) {
        // Listeners are detached before setText so that setting the text from code does not reach
        // onSearchTextChanged. They are attached again afterwards.
        searchBar?.setDisabledWithClickListener(null)
        searchBar?.setOnTextChangeListener(null)
        searchBar?.setText(text)
        // The click handler keeps this call's text, so opening search pre-fills the text shown
        // now.
        searchBar?.setDisabledWithClickListener {
            goToSearchWithPrefillData(text)
        }
        searchBar?.setOnTextChangeListener {
            onSearchTextChanged(it)
        }
    }

    fun setupGoldToggle(toggleData: ToggleData?) {
        // A new GoldToggleView is made on every call. With no container, goldToggle becomes null
        // and the rest of the setup does nothing.
        goldToggle = goldToggleContainer?.let { GoldToggleView(it) }
        goldToggle?.setData(toggleData) { _, _ ->
            goldToggleClickAction(toggleData)
        }
        // The toggle is shown only for non-null data and is never hidden here.
        if (toggleData != null) {
            goldToggle?.show()
        }
        goldToggle?.source = "search"
    }

    override fun onSnippetUpdated(updateSnippetActionData: UpdateSnippetActionData) {
        BounceBackHelper.handleUpdateSnippetAction(
            this,
            toroContainer,
            adapter,
            updateSnippetActionData
        )
        // Visibility events are sent again so the updated snippet is included.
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
}
