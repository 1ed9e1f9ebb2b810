package com.library.zomato.ordering.searchv14

import android.animation.Animator
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.lifecycle.Lifecycle

import com.application.zomato.R
import com.library.zomato.ordering.home.HomeLoadMoreViewHolder
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationChangeListener
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.AeroBarUtil
import com.zomato.android.zcommons.baseinterface.UserLoggedInListener
import com.zomato.android.zcommons.fragment.helper.FragmentHelper
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewType
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarHandler
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.ArgbEvaluator
import com.zomato.ui.atomiclib.utils.LoadMoreHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionSupportProvider
import com.zomato.ui.lib.data.action.ApiCallActionListener
import com.zomato.ui.lib.data.action.FilterActionListener
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionListener
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionListener
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.data.interfaces.ScrollToItemListener
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener

open class SearchV14Fragment :
    LocationFragment(),
    SearchViewModel.Interaction,
    UserLoggedInListener,
    LocationChangeListener,
    RemoveSnippetItemActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelper,
    BaseAnimController,
    kotlinx.coroutines.d0,
    StickyHeaderHelper.Listener,
    VoiceListeningBottomsheet.Listener,
    RemoveBounceBackSnippetActionListener,
    ScrollToItemListener,
    AutoScrollListener,
    FilterActionListener,
    ApiCallActionListener,
    ActionSupportProvider {
    /**
     * Stays null until set, and is then read as 0 when picking the status bar style.
     */
    private var headerAlpha: Float? = null
    private var aeroBarDisabled: Boolean = false
    private var aeroBarVisible: Boolean = false
    private var aeroBarAnimator: ViewPropertyAnimator? = null
    internal var billBoardLottie: ZLottieAnimationView? = null
    internal var toroContainer: Container? = null
    internal var stickyHeadContainer: StickyHeadContainer? = null
    internal var tabSnippetType4: ZTabSnippetType4? = null
    internal var contentView: View? = null
    internal var containerLayout: LinearLayout? = null
    internal var contentFrame: FrameLayout? = null
    internal var loadMoreHelper: LoadMoreHelper? = null
    internal var spacer: Space? = null
    internal var initModel: SearchV14Activity.InitModel? = null
    internal var storyPiggybacks: List<ZStoryPiggybackData>? = null
    internal val animController = BaseAnimControllerImpl()

    private val adapter: kotlin.Lazy<UniversalAdapter>

    private val argbEvaluator: kotlin.Lazy<ArgbEvaluator>
    private var firstActionColor: Int = 0
    private var bgColor: Int = 0
    private lateinit var darkStatusBar: CurrentStatusBar
    private lateinit var lightStatusBar: CurrentStatusBar
    private var layoutResId: Int = 0

    private val animatorListener: Animator.AnimatorListener

    override fun removeSnippetItems(
        removeSnippetItemActionData: RemoveSnippetItemActionData
    ) {
        // Each id is removed on its own; an id with no matching Identifiable item in the adapter
        // is skipped without error.
        removeSnippetItemActionData.snippetIds?.forEach { snippetId ->
            val index = getAdapter().items.indexOfFirst {
                snippetId == (it as? Identifiable)?.getId()
            }
            var finalIndex: Int? = if (index >= 0 && index < getAdapter().itemCount) index else null
            finalIndex?.let {
                getAdapter().removeItem(it)
                val rvDataList = getAdapter().items
                // Once nothing is left, or only the footer remains, the page would be blank, so
                // the initial data is fetched again.
                if (rvDataList.isEmpty() || rvDataList.size == 1 && rvDataList.lastOrNull() is UniversalFooterViewRenderer.FooterData) {
                    viewModel.getInitialData()
                }
            }
        }
    }

    fun animateAeroBar(show: Boolean) {
        // Returns quietly when the aerobar is disabled or when its container or view cannot be
        // found.
        val canAnimate = AeroBarUtil.isAeroBarEnabled() && !aeroBarDisabled
        if (!canAnimate) {
            return
        }
        val parentContainer = AeroBarHelper.getAeroBarContainer(activity as? BaseAppCompactActivity)
            ?: return
        val aeroBar = AeroBarHelper.getAeroBarView(activity as? BaseAppCompactActivity, parentContainer)
            ?: return
        // aeroBarVisible is flipped before the animation starts, so repeated calls with the same
        // value do nothing instead of restarting the animation.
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
                // Hiding moves the bar down by its own full height; showing moves it back to 0.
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

    fun updateNavigationIcon(visible: Boolean, data: NavigationIconData?) {
        locationSnippet?.let { navBar ->
            navBar.setFirstActionIcon(
                data?.code ?: ResourceUtils.getString(R.string.icon_font_search)
            )
            navBar.setFirstActionBackground(
                data?.bgColor,
                data?.border
            )
            // Each color is stored only when it resolves; otherwise the previous value is kept.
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

    override fun onFilterApplied() {
        if (viewModel.hasTabSnippetActive()) {
            // When data below the filter needs no full reload, only a refresh is posted to the
            // container. Otherwise the page is rebuilt with tab and filter.
            if (!viewModel.shouldReloadDataBelowFilter()) {
                val dontPropagateFilters = viewModel.dontPropagateFilters
                toroContainer?.post(
                    RefreshRunnable(this, false, false, dontPropagateFilters, true)
                )
            } else {
                viewModel.refreshPageWithTabAndFilter(true)
            }
        } else {
            // -1 when no MIXED_PILLS rail is present, and then the whole list is cleared below.
            val mixedPillsIndex = findMixedPillsIndex()
            if (!viewModel.shouldReloadDataBelowFilter()) {
                getAdapter().apply {
                    val refreshFilterRail: () -> Unit = {
                        handleFilterReload(mixedPillsIndex)
                    }
                    val refreshSticky: () -> Unit = {
                        refreshStickyHeader()
                        loadMoreHelper?.reset()
                    }
                    val reloadFilters: () -> Unit = {
                        viewModel.getDataWithAppliedFilters()
                    }

                    // Keeps everything up to and including the pills rail and drops the rest.
                    // Afterwards itemCount is mixedPillsIndex + 1, so a rail at index 3 leaves 4
                    // items.
                    if (mixedPillsIndex != -1) {
                        refreshFilterRail()
                        removeItemsAfter(mixedPillsIndex)
                        refreshRange(0, mixedPillsIndex)
                        refreshRange(1, itemCount - 1)
                        // Load-more is reset here because the filtered results restart paging from
                        // the first page.
                        refreshSticky()
                    } else {
                        clearItems()
                    }
                    // Both branches fetch the filtered data only after the list has been trimmed
                    // or cleared.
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

    override fun setupStatusBar() {
        super.setupStatusBar()
        if (initModel?.searchType == SearchResultType.EVENTS) {
            ViewUtils.setStatusBarColor(activity, ResourceUtils.getColor(R.color.sushi_black))
            activity?.let { StatusBarUtils.updateStatusBarIcons(it) }
        } else if ((initModel?.searchType ?: null) == SearchResultType.AWARDS) {
            getFromParent(StatusBarHandler::class.java)?.run {
                setStatusBarConfig(StatusBarConfig.TRANSPARENT)
            }
            // A null headerAlpha counts as 0, which gives the dark style. Only an alpha above 0.5
            // switches to the light style.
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

    fun findMixedPillsIndex(): Int {
        return getAdapter().items.indexOfFirst { it is ListTypeData && it.getListType() == "MIXED_PILLS" }
    }

    /**
     * Offline gives type 0. Online with an empty message gives type 1. Online with a message gives
     * type -1 with the default view and the message as title. The subtitle is the message, or
     * empty when it is null.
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

    companion object {
        val BLACK_COLOR = ColorData("black", "100", null, null, null, 0.6)

        fun newInstance(initModel: SearchV14Activity.InitModel): SearchV14Fragment {
            // Only pageType "v18" creates SearchV18Fragment; a null or any other value falls back
            // to SearchV14Fragment.
            val fragment: SearchV14Fragment = when (initModel.pageConfig?.pageType) {
                "v18" -> {
                    SearchV18Fragment()
                }

                else -> {
                    SearchV14Fragment()
                }
            }
            val args = Bundle().apply {
                // InitModel is stored as Serializable under this key, so it must stay
                // serializable.
                putSerializable("KEY_SEARCH_INITMODEL", initModel)
            }
            fragment.arguments = args
            return fragment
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

    override fun handleRemoveBounceBackSnippet(removeBounceBackSnippetActionData: RemoveBounceBackSnippetActionData) {
        // Non-empty snippet ids are removed through the posted path with no delay, and the rest of
        // the method is skipped.
        removeBounceBackSnippetActionData.snippetIds?.takeIf { !CollectionUtils.isEmpty(it) }?.let {
            postRemoveBounceBackSnippet(removeBounceBackSnippetActionData, 0L)
            return
        }

        // viewLifecycleOwner throws when the fragment has no view, so this must run while the view
        // exists. The action data goes to the view model only when the view is not yet resumed.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            viewModel.handleRemoveBounceBackSnippetAction(null)
        else
            viewModel.handleRemoveBounceBackSnippetAction(removeBounceBackSnippetActionData)
    }

    fun getArgbEvaluator(): ArgbEvaluator {
        return argbEvaluator.value
    }

    override fun canHandleAction(): Boolean {
        return true
    }

    fun getAdapter(): UniversalAdapter {
        return adapter.value
    }

    override fun scrollToItem(data: UniversalRvData?) {
        // indexOf returns -1 when data is null or not in the adapter.
        toroContainer?.z0(getAdapter().items.indexOf(data))
    }

    override fun onLocationChanged(zomatoLocation: ZomatoLocation) {
        viewModel.getInitialData()
    }

    inner class LoadMoreProvider : SimpleUniversalLoadMoreProvider() {

        override fun hasMoreData(): Boolean {
            return viewModel.hasMore
        }

        override fun onLoadMore(payload: Any?) {
            // Retry payloads pick what to refetch: FILTER_ERROR repeats the filtered fetch and
            // TAB_REFRESH_ERROR repeats the tab refresh. Anything else loads the next page.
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
}
