/*
 * Builds its views in code: a tab strip above a weighted content area, which stacks the pager, the
 * no-results text, a progress bar and the overlay, with a hidden footer below. The tabs view model
 * is created in onCreate, before the views exist. When suggestion data arrives, the tab bar goes
 * to that view model and the loader gives way to the pager, or to the empty state if there is no
 * tab bar. The chosen tab index is set by onTabSelected and saved across recreation.
 */
package com.library.zomato.ordering.searchv14.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestionTabsViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchAutoCompleteData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView

/**
 * The auto-suggestion screen of search split into tabs: a tab strip over a pager with one
 * suggestion page a tab, an overlay for loading and errors, and an empty state.
 */
class AutoSuggestionTabsFragment : Fragment() {

    var footerView: View? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var tabsViewModel: AutoSuggestionTabsViewModel? = null
    /**
     * A read-only alias of tabsViewModel, which is null until onCreate has run.
     */
    val viewModel: AutoSuggestionTabsViewModel?
        get() = tabsViewModel
    /**
     * Holds the same BaseTabSnippetView as tabSnippetView once onCreateView has run.
     */
    var tabLayout: View? = null
    var contentContainer: FrameLayout? = null
    var tabSnippetView: BaseTabSnippetView? = null
    var viewPager: ViewPager? = null
    var noResultsView: View? = null
    var loaderView: View? = null
    var pagerAdapter: AutoSuggestionTabsPagerAdapter? = null

    /**
     * Restored from saved state in onCreate. When the state is saved, the pager's current item
     * takes precedence over this value.
     */
    private var selectedTabPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabsViewModel = ViewModelProvider(this)[AutoSuggestionTabsViewModel::class.java]
        selectedTabPosition = savedInstanceState?.getInt(KEY_SELECTED_TAB) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        tabSnippetView = BaseTabSnippetView(context).also { tabLayout = it; root.addView(it) }
        contentContainer = FrameLayout(context).also {
            // A height of 0 with weight 1 lets the content area fill whatever space the tab strip
            // and footer leave.
            root.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        // A generated id is needed because a ViewPager that hosts fragments places its pages by
        // container id. The pager stays hidden until data arrives.
        viewPager = ViewPager(context).apply { id = View.generateViewId(); visibility = View.GONE }
        noResultsView = TextView(context).apply { visibility = View.GONE }
        loaderView = ProgressBar(context)
        overlay = NitroOverlay(context)
        // These views are added in this order to a FrameLayout, so the overlay draws on top of the
        // others.
        listOf(viewPager, noResultsView, loaderView, overlay).forEach { contentContainer?.addView(it) }
        footerView = FrameLayout(context).apply { visibility = View.GONE }.also { root.addView(it) }
        return root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The stored index is used only when no pager exists.
        outState.putInt(KEY_SELECTED_TAB, viewPager?.currentItem ?: selectedTabPosition)
    }

    fun getSelectedTabPosition(): Int = selectedTabPosition

    /** Selects the tab at [index] and shows its page. */
    fun onTabSelected(index: Int) {
        selectedTabPosition = index
        viewPager?.currentItem = index
    }

    /** No tabs came back: the pager and tab strip hide and the no-results view shows. */
    fun showEmptyState() {
        viewPager?.visibility = View.GONE
        tabSnippetView?.visibility = View.GONE
        loaderView?.visibility = View.GONE
        noResultsView?.visibility = View.VISIBLE
    }

    fun onTabSnippetMissing() = showEmptyState()

    /** The tabbed suggestions came: their tab bar goes to the view model and the pager shows; without one, the empty state. */
    fun onAutoCompleteDataReceived(data: SearchAutoCompleteData) {
        loaderView?.visibility = View.GONE
        // Only snippet data that is a BaseTabSnippet counts. Any other type, or a missing snippet,
        // leads to the empty state.
        val tabSnippet = data.tabData?.tabSnippet?.snippetData as? BaseTabSnippet
        if (tabSnippet == null) {
            onTabSnippetMissing()
            return
        }
        // Published through the view model's MutableLiveData, so this call must run on the main
        // thread.
        tabsViewModel?.tabSnippet?.value = tabSnippet
        noResultsView?.visibility = View.GONE
        tabSnippetView?.visibility = View.VISIBLE
        viewPager?.visibility = View.VISIBLE
    }

    companion object {
        private const val KEY_SELECTED_TAB = "selected_tab"
    }
}
