/*
 * Drives SearchV14Activity and its fragment, the suggestions page, and the dining search page
 * against the local server. SearchEndpoints sets the names, tabs and pure-veg entries that server
 * answers with. searches returns the JSON body of each search request in order, and most checks
 * read those bodies: page, search id, keyword, tab index and filters. openFirstPage trims the
 * server to three names, openPage keeps its names, and preloaded builds an intent carrying a ready
 * response. rows reads the titles of drawn result rows.
 */
package com.library.zomato.ordering.searchv14

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.login.ZomatoActivity
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.dining.search.view.DiningSearchV14Activity
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.network.Resource
import com.zomato.library.locations.ZomatoLocationManager
import server.AppServer
import server.SearchEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The search page: its first page of results comes from the server, and load more asks for the next page of that search. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchV14ActivityTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Requests are filtered by path suffix and mapped to their JSON bodies, so index 0 is the
     * first search sent in the test.
     */
    private fun searches() = AppServer.received.filter { it.path.endsWith("get_search_results") }.map { it.json }

    @Test
    fun theFirstPageLoadsAndLoadMoreAsksForTheNextPage() {
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java).setup().get()
        val viewModel = activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().single().getViewModel()
        // searchID is set once the first page's answer arrives. Here the server's answer gives
        // search- as the id.
        waitFor { viewModel.searchID != null }
        assertEquals("search-", viewModel.searchID)
        // The first page asked for is page 0.
        assertEquals(0, searches()[0].get("page").asInt)

        // The list asks for the next page itself once its end shows; the test asks where it hasn't yet.
        if (searches().size < 2) viewModel.getLoadMoreData()
        // Also waiting for hasMore to turn false confirms that the second page was the last one.
        waitFor { searches().size == 2 && !viewModel.hasMore }
        val next = searches()[1]
        assertEquals(1, next.get("page").asInt)
        // The next page repeats the first answer's search id, so both pages belong to one search.
        assertEquals("search-", next.get("search_id").asString)
        // That was the last page: nothing more is asked for.
        viewModel.getLoadMoreData()
        shadowOf(Looper.getMainLooper()).idle()
        // Still two requests after idling: getLoadMoreData sends nothing once hasMore is false.
        assertEquals(2, searches().size)
    }

    @Test
    fun aFailedNextPageShowsTheLoadMoreError() {
        // Enough results that pages remain whatever the list has asked for by itself before the server stops.
        SearchEndpoints.names.addAll((1..40).map { "Dish $it" })
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().single()
        waitFor { fragment.getViewModel().searchID != null }
        // Stopping the server makes every later request fail.
        AppServer.stop()
        // A page already on its way may still come; the next one asked for fails.
        waitFor {
            // Each round without an error asks for another page. The let turns the call into
            // false, so only the ERROR state ends the wait.
            fragment.getAdapter().loadMoreRequestState == UniversalAdapter.LoadMoreRequestState.ERROR ||
                fragment.getViewModel().getLoadMoreData().let { false }
        }
        assertEquals(UniversalAdapter.LoadMoreRequestState.ERROR, fragment.getAdapter().loadMoreRequestState)
        // The view model records that the failed request was a load more rather than a first load.
        assertEquals(RequestType.LOAD_MORE, fragment.getViewModel().requestType)
    }

    @Test
    fun aTapOnTheSearchBarOpensSuggestions() {
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().single()
        fragment.searchBar!!.performClick()
        // The suggestions page is the next activity the search page starts.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AutoSuggestionV14Activity::class.java.name, opened.component!!.className)
    }

    @Test
    fun aFailedFirstPageShowsTheErrorAndItsRetryLoadsThePage() {
        // Starting with the server stopped makes the first page fail.
        AppServer.stop()
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().single()
        val overlay = fragment.nitroOverlay!!
        // The wait ends when the overlay reports type 1. The failed load leaves searchID null.
        waitFor { overlay.getOverlayType() == 1 }
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(null, fragment.getViewModel().searchID)

        AppServer.start()
        val noContent = overlay.getChildAt(0) as ViewGroup
        // The retry control is the last child of the overlay's no-content view. With the server
        // back, tapping it loads the page and hides the overlay.
        noContent.getChildAt(noContent.childCount - 1).performClick()
        waitFor { fragment.getViewModel().searchID != null }
        assertEquals("search-", fragment.getViewModel().searchID)
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun collapsingTheAppBarGivesTheToolbarItsCollapsedColour() {
        val fragment = openFirstPage()
        waitFor { fragment.getAdapter().itemCount > 0 }
        // Collapses without animation. A full measure and layout at the window's own size then
        // passes the new offset to the page, which stores a scroll fraction of 1 and paints the
        // toolbar in its end colour.
        fragment.appBarLayout!!.setExpanded(false, false)
        val root = fragment.requireActivity().window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(root.left, root.top, root.right, root.bottom)
        assertEquals(1f, fragment.lastScrollFraction)
        assertEquals(fragment.toolbarEndColor, (fragment.toolbarBackgroundView!!.background as android.graphics.drawable.ColorDrawable).color)
    }

    /** The page's first load, with the server holding three names: one page, so the drawn list asks for no more. */
    private fun openFirstPage(): SearchV14Fragment {
        // take makes a new list of the first three names, so retainAll drops every other name
        // without editing the list it reads from.
        SearchEndpoints.names.retainAll(SearchEndpoints.names.take(3))
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().single()
        waitFor { fragment.getViewModel().searchID != null }
        return fragment
    }

    /** The titles of the result rows [fragment]'s list draws. */
    private fun rows(fragment: SearchV14Fragment) = fragment.toroContainer!!.let { list ->
        (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? CrystalSnippetType6View)?.titleText?.text?.toString() }
    }

    @Test
    fun aKeywordChosenOnTheSuggestionsPageDrawsItsMatchingRows() {
        val fragment = openFirstPage()
        waitFor { rows(fragment).size == 3 }
        assertEquals(listOf("Pizza", "Paneer Tikka", "Biryani"), rows(fragment))

        fragment.searchBar!!.performClick()
        // The tap starts the suggestions page for a result. Building that activity from the same
        // intent lets the test type into it.
        val request = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        val suggest = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, request.intent).setup().get()
        // The search bar is the first child of the first child of the suggestions page's content
        // view.
        val bar = (suggest.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as VSearchBar
        bar.getEditText().setText("pi")
        val suggestions = suggest.supportFragmentManager.fragments.filterIsInstance<AutoSuggestionV14Fragment>().single()
        // pi matches one suggestion.
        waitFor { suggestions.adapter!!.itemCount == 1 }
        suggestions.searchRecyclerView.measure(0, 0)
        suggestions.searchRecyclerView.layout(0, 0, 1080, 1920)
        suggestions.searchRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the suggestion finishes the suggestions page with its result set.
        assertTrue(suggest.isFinishing)

        // The result code and intent are handed back to the search page as if the system returned
        // them, and the page then searches the chosen keyword.
        shadowOf(fragment.requireActivity()).receiveResult(request.intent, shadowOf(suggest).resultCode, shadowOf(suggest).resultIntent)
        waitFor { rows(fragment) == listOf("Pizza") }
        assertEquals(listOf("Pizza"), rows(fragment))
        // The keyword sent is the suggestion's text, Pizza, not the typed pi, and the bar shows it
        // too.
        assertEquals("Pizza", searches().last().get("keyword").asString)
        assertEquals("Pizza", fragment.searchBar!!.queryView.text.toString())
    }

    @Test
    fun theSuggestionsPageRotatedStillSuggests() {
        val controller = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java).setup()
        // recreate destroys and rebuilds the activity as a configuration change would. The rebuilt
        // page must still wire its bar to the suggestions fragment.
        val suggest = controller.recreate().get()
        val bar = (suggest.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as VSearchBar
        bar.getEditText().setText("pi")
        val suggestions = suggest.supportFragmentManager.fragments.filterIsInstance<AutoSuggestionV14Fragment>().single()
        waitFor { suggestions.adapter!!.itemCount == 1 }
        assertTrue(suggestions.searchRecyclerView.isShown)
    }

    @Test
    fun pullToRefreshAsksForTheFirstPageAgainAndStopsTheSpinner() {
        val fragment = openFirstPage()
        val layout = fragment.swipeRefreshLayout!!
        // The listener the page registered on its refresh layout (a pull calls it).
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener
        // Refreshing is switched on by hand, as a real pull would, so the test can see the page
        // switch it off when the reload ends.
        layout.isRefreshing = true
        listener.onRefresh()
        waitFor { searches().size == 2 && !layout.isRefreshing }
        assertEquals(RequestType.PULL_TO_REFRESH, fragment.getViewModel().requestType)
        // A refresh restarts at page 0, sent as the second search request.
        assertEquals(0, searches()[1].get("page").asInt)
        assertEquals(false, layout.isRefreshing)
    }

    @Test
    fun aTappedTabAsksForThatTabsResults() {
        val fragment = openFirstPage()
        val tabs = fragment.tabSnippetType6!!
        // Two tabs are set directly. The click target below, the second child of the strip's first
        // child, is the Veg tab.
        tabs.setData(TabSnippetType6Data().apply {
            items = listOf(BaseTabSnippetItem(id = "all", title = TextData("All")), BaseTabSnippetItem(id = "veg", title = TextData("Veg")))
        })
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        waitFor { searches().size == 2 }
        // The request carries the tapped tab's index, 1, and the view model keeps it as the
        // selected tab.
        assertEquals(1, searches()[1].get("tab_index").asInt)
        assertEquals(RequestType.TAB_REFRESH, fragment.getViewModel().requestType)
        assertEquals(1, fragment.getViewModel().selectedTabIndex)
    }

    @Test
    fun aFirstPageLedByTabsLoadsItsFirstTabsRowsOnce() {
        // With tabs in the server's answer, the page follows its first request with a tab refresh
        // for tab 0.
        SearchEndpoints.tabs += listOf("All", "Veg")
        val fragment = openFirstPage()
        waitFor { searches().size == 2 && fragment.getViewModel().getDataProvider().value?.status == Resource.Status.SUCCESS }
        assertEquals(RequestType.TAB_REFRESH, fragment.getViewModel().requestType)
        assertEquals(0, searches()[1].get("tab_index").asInt)
        waitFor { rows(fragment).size == 3 }
        // Still two requests after the rows are drawn, so the tab load happens once.
        assertEquals(2, searches().size)
    }

    /** A page opened with results fetched before it (one row whose tap runs [action]: opening a sheet), and [searchBar] as its search bar. */
    private fun preloaded(
        searchBar: SearchBarData? = null,
        action: ActionItemData = ActionItemData("open_generic_bottom_sheet", GenericBottomSheetData(header = GenericBottomSheetData.Header(TextData("Burger King")))),
    ): Intent {
        // The row's title is the same as the default sheet header's, which the tap test compares
        // against.
        val row = CrystalSnippetDataType6(title = TextData("Burger King"), clickAction = action)
        val response = SearchAPIResponse("success", listOf(SnippetResponseData(snippetData = row)), searchBarData = searchBar)
        // The response travels in the init model as piggyBackedPreloadedResponse, so the page can
        // draw it without sending a search.
        return Intent().putExtra(SearchV14Activity.KEY_INIT_MODEL, SearchV14Activity.InitModel(piggyBackedPreloadedResponse = response))
    }

    @Test
    fun aTappedResultRowRunsItsClickAction() {
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, preloaded()).setup().get()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().single().toroContainer!!
        waitFor { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // The sheet may be added in a later frame, so the test waits for its tag before casting.
        waitFor { activity.supportFragmentManager.findFragmentByTag("BaseGenericBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("BaseGenericBottomSheet") as BaseGenericBottomSheet
        assertEquals("Burger King", sheet.title.text.toString())
        // No search was sent, because the drawn row came from the preloaded response.
        assertTrue(searches().isEmpty())
    }

    @Test
    fun aTappedRowWhoseActionNeedsALoginOpensTheLoginInstead() {
        // An open_login action starts the login activity and opens no sheet.
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, preloaded(action = ActionItemData("open_login"))).setup().get()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().single().toroContainer!!
        waitFor { list.childCount > 0 }
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ZomatoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(activity.supportFragmentManager.findFragmentByTag("BaseGenericBottomSheet"))
    }

    /** A search bar whose filter pill names the filter "pure_veg". */
    private fun filterBar(): SearchBarData {
        // The pill's filter data names pure_veg. The pill is the bar's trailing icon, with this
        // action on click.
        val pill = ActionItemData("open_filter", FilterActionData(FilterActionData.FilterButtonState("pure_veg")))
        return SearchBarData(trailingIconData = IconData(code = "f", clickAction = pill))
    }

    @Test
    fun aTappedFilterPillAsksForTheFilteredResultsAndASecondTapTakesTheFilterOff() {
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, preloaded(filterBar())).setup().get()
        val icon = activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().single().searchBar!!.trailingIcon
        waitFor { icon.visibility == View.VISIBLE }
        icon.performClick()
        waitFor { searches().size == 1 }
        // The first tap sends page 0 with filters.pure_veg true.
        assertEquals(true, searches()[0].getAsJsonObject("filters").get("pure_veg").asBoolean)
        assertEquals(0, searches()[0].get("page").asInt)

        icon.performClick()
        waitFor { searches().size == 2 }
        // The second tap sends no filters object at all.
        assertNull(searches()[1].get("filters"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theDiningPageSearchesAChosenKeywordAndItsServerSentFilterNarrowsItsRows() {
        // Three more names contain Pasta, and one of them is pure veg. With the server's existing
        // Pasta, the search gives four rows, and two after filtering.
        SearchEndpoints.names += listOf("Pasta Street", "Red Sauce Pasta", "Pasta Carbonara")
        SearchEndpoints.pureVeg += "Red Sauce Pasta"
        val activity = Robolectric.buildActivity(DiningSearchV14Activity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DiningSearchV14Fragment>().single()
        val icon = fragment.searchBar!!.trailingIcon
        waitFor { icon.visibility == View.VISIBLE }
        // The filter button shows a glyph that draws, with room of its own in the bar.
        assertTrue(icon.text.isNotBlank() && icon.text.none { Character.isISOControl(it) })
        assertTrue(icon.width > 0 && icon.height > 0)

        fragment.searchBar!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The suggestions result is supplied directly: RESULT_OK with Pasta under KEY_SEARCH_TEXT.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(AutoSuggestionV14Activity.KEY_SEARCH_TEXT, "Pasta"))
        // recyclerView here is the header list above the results. Its first child shows the count
        // line.
        val header = fragment.recyclerView!!
        val all = listOf("Pasta", "Pasta Street", "Red Sauce Pasta", "Pasta Carbonara")
        waitFor { rows(fragment) == all }
        assertEquals(all, rows(fragment))
        assertEquals("4 results for Pasta", (header.getChildAt(0) as CrystalSnippetType6View).titleText.text.toString())

        icon.performClick()
        waitFor { rows(fragment) == listOf("Pasta", "Red Sauce Pasta") }
        // Pages that earlier tests left open may search too: this page's filtered search is the one for its keyword.
        assertTrue(searches().any { it.get("keyword")?.asString == "Pasta" && it.getAsJsonObject("filters")?.get("pure_veg")?.asBoolean == true })
        assertEquals(listOf("Pasta", "Red Sauce Pasta"), rows(fragment))
        assertEquals("2 results for Pasta", (header.getChildAt(0) as CrystalSnippetType6View).titleText.text.toString())
    }

    @Test
    fun theMicsHeardWordsOpenTheSuggestionsWithThem() {
        // The mic setting is stored before the page starts.
        BasePreferencesManager.putString("micSearch", "voice")
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java).setup().get()
        var sheet: VoiceListeningBottomsheet? = null
        // The sheet is captured as it is created, because the test has no tag to look it up by.
        // false limits the callbacks to fragments of the activity's own manager.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is VoiceListeningBottomsheet) sheet = f
            }
        }, false)
        activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().single().searchBar!!.micIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Recognizer results go straight to the sheet's callback with one phrase. The page then
        // opens suggestions carrying that phrase.
        sheet!!.onResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("masala dosa")) })
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AutoSuggestionV14Activity::class.java.name, opened.component!!.className)
        assertEquals("masala dosa", opened.getStringExtra(AutoSuggestionV14Activity.KEY_SEARCH_TEXT))
    }
    /**
     * Unlike openFirstPage, this keeps whatever names the server currently holds.
     */
    private fun openPage(): SearchV14Fragment {
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().single()
        waitFor { fragment.getViewModel().searchID != null }
        return fragment
    }

    @Test
    fun aSearchsResultCountStaysAboveItsListAsTheStickyHeader() {
        val fragment = openPage()
        // The page opened without a keyword has no sticky header.
        assertEquals(View.GONE, fragment.placeholderView!!.visibility)
        fragment.searchBar!!.performClick()
        val request = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        shadowOf(fragment.requireActivity()).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(AutoSuggestionV14Activity.KEY_SEARCH_TEXT, "pa"))
        val header = fragment.recyclerView!!
        // One child in the header list means the count row is drawn. For pa the count is two.
        waitFor { header.childCount == 1 }
        assertEquals(View.VISIBLE, fragment.placeholderView!!.visibility)
        assertEquals("2 results for pa", (header.getChildAt(0) as CrystalSnippetType6View).titleText.text.toString())
    }

    @Test
    fun theBackToTopTagOfAListLongerThanAPageResetsTheListsPaddingAndHidesItself() {
        val fragment = openPage()
        val tag = fragment.scrollToTopButton!!
        waitFor { tag.text.toString() == "Back to top" }
        assertEquals(View.GONE, tag.visibility)
        val list = fragment.toroContainer!!
        // The padding and visibility are set by hand to stand in for a scrolled list with the tag
        // showing. The tap must undo both.
        list.setPadding(0, 40, 0, 0)
        tag.visibility = View.VISIBLE
        tag.performClick()
        assertEquals(View.GONE, tag.visibility)
        waitFor { list.paddingTop == 0 }
        assertEquals(0, list.paddingTop)
    }

    @Test
    fun aPageWithTheLocationLineLoadsAgainWhenTheLocationChanges() {
        val fragment = openFirstPage()
        val viewModel = fragment.getViewModel()
        // The header has no title line before any location is chosen.
        assertNull(viewModel.getHeaderDataLD().value!!.title)
        val firstPage = viewModel.getDataProvider().value
        // Selecting a location with a name and coordinates makes the page load again.
        ZomatoLocationManager.selectLocation(ZomatoLocation().apply {
            entityName = "Koramangala"
            entityLatitude = 12.9352
            entityLongitude = 77.6245
        }, "search")
        // Pages left open by earlier tests follow the location too, so this page's own list is watched.
        waitFor { viewModel.getDataProvider().value.let { it !== firstPage && it?.status == Resource.Status.SUCCESS } }
        assertEquals(Resource.Status.SUCCESS, viewModel.getDataProvider().value!!.status)
        assertTrue(viewModel.getDataProvider().value !== firstPage)
        // The reload counts as a normal request rather than a refresh.
        assertEquals(RequestType.NORMAL, viewModel.requestType)
    }
}
