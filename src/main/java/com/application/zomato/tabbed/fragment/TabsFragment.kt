package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.application.zomato.tabbed.home.HomeLocationFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.data.interfaces.TopLevelNavigator

/**
 * One page of the home pager: the location header (the place the home was loaded for) over the
 * tab's feed, a [HomeListFragment] it hosts.
 */
class TabsFragment : BaseLocationFragment(), HomeListFragment.ParentCallback, TopLevelNavigator {

    /** The screen that hosts the tabs. */
    interface TabsHost

    /** Hears a tab being selected. */
    interface TabSelectionListener

    /** Hears the tabs being shown or hidden. */
    interface TabVisibilityListener

    /** The tabs' calls to their host. */
    interface TabsCallback

    val tabId: String? get() = arguments?.getString(KEY_TAB_ID)

    /** The load of the tab's Lottie animation in flight, whose failure listener a timeout removes. */
    var lottieTask: LottieTask<LottieComposition>? = null

    /** The tab's search bar, when it shows one; its hints flip on [flipperHandler]'s schedule. */
    var searchBar: VSearchBar? = null

    /** The same search bar, inline in the tab's header, by the name the header's observer uses. */
    val inlineSearchbar: VSearchBar? get() = searchBar

    /** The tab's own search bar data; its hint comes before the home header's. */
    var searchBarData: com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData.SearchBar? = null
    val flipperHandler = Handler(Looper.getMainLooper())

    /** The ids of the header and list containers, kept so restored child fragments find their containers. */
    private var headerContainerId = View.NO_ID
    private var listContainerId = View.NO_ID

    val homeListFragment: HomeListFragment?
        get() = if (isAdded) childFragmentManager.findFragmentByTag(LIST_TAG) as? HomeListFragment else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        if (headerContainerId == View.NO_ID) headerContainerId = savedInstanceState?.getInt(KEY_HEADER_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        if (listContainerId == View.NO_ID) listContainerId = savedInstanceState?.getInt(KEY_LIST_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        val headerContainer = FrameLayout(context).apply { id = headerContainerId }
        val listContainer = FrameLayout(context).apply { id = listContainerId }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(headerContainer, LinearLayout.LayoutParams(-1, -2))
            addView(listContainer, LinearLayout.LayoutParams(-1, 0, 1f))
        }.also {
            // The header is the home's location fragment, which hands its snippet to this page.
            if (childFragmentManager.findFragmentByTag(HEADER_TAG) == null) {
                childFragmentManager.beginTransaction()
                    .add(headerContainer.id, HomeLocationFragment(), HEADER_TAG)
                    .commitNow()
            }
            if (childFragmentManager.findFragmentByTag(LIST_TAG) == null) {
                childFragmentManager.beginTransaction()
                    .add(listContainer.id, HomeListFragment.newInstance(tabId), LIST_TAG)
                    .commitNow()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshTabs()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_HEADER_CONTAINER_ID, headerContainerId)
        outState.putInt(KEY_LIST_CONTAINER_ID, listContainerId)
    }

    override fun onDestroyView() {
        locationSnippet = null
        super.onDestroyView()
    }

    /** The home's search snippet header, as last handed to the tab. */
    var searchSnippetHeaderData: com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData? = null

    /** Keeps [data] as the tab's search snippet header and hands it on. */
    fun mapSearchSnippetHeaderData(data: com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData): com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData {
        searchSnippetHeaderData = data
        return data
    }

    /** Gives the location header its own look again: no left image, its text and actions in the default text colour. */
    fun applyDefaultLocationHeader() {
        val snippet = locationSnippet ?: return
        val color = com.zomato.commons.helpers.ResourceUtils.getColor(com.application.zomato.R.color.sushi_grey_900)
        snippet.setLeftImage(null)
        snippet.setTitleColor(color)
        snippet.setSubtitleColor(color)
        snippet.setFirstActionColor(color)
        snippet.setSecondActionColor(color)
        snippet.setThirdActionColor(color)
    }

    /** Shows the place of the home last loaded in the header. */
    fun refreshTabs() {
        (childFragmentManager.findFragmentByTag(HEADER_TAG) as? HomeLocationFragment)?.refreshLocation()
    }

    /** Loads the tab's feed again. */
    fun reloadTabs() {
        homeListFragment?.reloadPage()
    }

    override fun onValueChanged(value: Int?, listIdentifier: String?) {
    }

    override fun scrollToTop() {
        homeListFragment?.recyclerView?.smoothScrollToPosition(0)
    }

    /** Back to the top of the feed; true when there was somewhere to go. */
    override fun goToTopLevel(): Boolean {
        val list = homeListFragment?.recyclerView ?: return false
        if (!list.canScrollVertically(-1)) return false
        scrollToTop()
        return true
    }

    /** The actions of the tab's toolbar icon and of its floating button, as the tab's data gives them. */
    var toolbarIconAction: ActionItemData? = null
    var fabAction: ActionItemData? = null

    /** The toolbar icon was tapped: its action runs. */
    fun onToolbarIconClicked(view: View?) {
        handleClickAction(toolbarIconAction)
    }

    /** The floating button was tapped: its action runs. */
    fun handleFabClick(view: View?) {
        handleClickAction(fabAction)
    }

    companion object {
        const val KEY_TAB_ID = "tab_id"
        private const val LIST_TAG = "home_list"
        private const val HEADER_TAG = "home_location"
        private const val KEY_HEADER_CONTAINER_ID = "header_container_id"
        private const val KEY_LIST_CONTAINER_ID = "list_container_id"

        /** A tab's view posted to [fragment] shows once the fragment is on screen. */
        @JvmStatic
        fun handleTabView(view: View, fragment: TabsFragment) {
            if (fragment.isAdded) view.visibility = View.VISIBLE
        }

        @JvmStatic
        fun newInstance(tabId: String?): TabsFragment = TabsFragment().apply {
            arguments = Bundle().apply { putString(KEY_TAB_ID, tabId) }
        }
    }
}
