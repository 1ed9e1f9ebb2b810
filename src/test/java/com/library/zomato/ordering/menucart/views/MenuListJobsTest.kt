/*
 * Opens the whole MenuCartActivity the way OrderSDK.openMenu does and exercises the menu view
 * model's list jobs. openMenu stores the menu JSON in MenuCartEndpoints.menus, lets a plain caller
 * activity issue the intent, builds MenuCartActivity from that intent and waits until the view
 * model reports SUCCESS. The tests then call activity and view model methods directly and read
 * rvItemsLiveData for the rows, fabDataLiveData for per-menu counts and recommendedItemScrollLD
 * for list-change events. AppServerRule and clearMenus bracket each test.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.rv.data.BaseMenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.MenuCartEndpoints
import testsupport.AppServerRule
import testsupport.await

/** The menu list's helpers as the menu screen runs them: filters and their counts, the recommendation rail, the scroll to a highlighted item. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuListJobsTest {

    @get:Rule
    val server = AppServerRule()

    @After
    fun clearMenus() = MenuCartEndpoints.menus.clear()

    /**
     * Every item costs 100.0 and carries exactly one tag, which is what the filters below match
     * on.
     */
    private fun item(id: String, name: String, tag: String, category: String) =
        """{"id":"$id","name":"$name","price":100.0,"tags":["$tag"],"category_id":"$category"}"""

    /** Opens the menu of restaurant [resId] as OrderSDK does, with [extras], and waits for it to load. */
    private fun openMenu(resId: Int, menus: String, extras: Bundle? = null): Pair<MenuCartActivity, MenuFragmentViewModelImpl> {
        // The menu has to be stored under the restaurant id before the screen opens, because the
        // load starts as soon as it opens.
        MenuCartEndpoints.menus["$resId"] = JsonParser.parseString(
            """{"restaurant":{"id":$resId,"name":"Roll Point"},"menu_info":{"currency":"₹","menus":$menus}}"""
        ).asJsonObject
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OrderSDK.openMenu(resId, caller, extras, null, "test")
        // nextStartedActivity is the intent openMenu started from the caller, so the activity is
        // built with the same extras.
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        await { activity.menuFragment()?.get(MenuFragmentViewModelImpl::class.java)?.resourceStatus?.value?.peekContent() == Resource.Status.SUCCESS }
        return activity to activity.menuFragment()!!.get(MenuFragmentViewModelImpl::class.java)!!
    }

    /**
     * The filter option defaults to "and"; the tests pass "or" to get the other behaviour.
     */
    private fun filter(id: String, applied: Boolean, option: String = "and") =
        Gson().fromJson("""{"filter_id":"$id","is_applied":$applied,"filter_option":"$option"}""", FilterObject.FilterItem::class.java)

    /**
     * Only MenuItemData rows are kept, in list order, so headers and other rows do not affect the
     * comparisons.
     */
    private fun shownIds(model: MenuFragmentViewModelImpl) = model.rvItemsLiveData.value!!.filterIsInstance<MenuItemData>().map { it.id }

    @Test
    fun aPickedFilterLeavesTheItemsThatCarryItAndTheFabCountsThem() {
        val (activity, model) = openMenu(31, """[{"id":"m1","name":"Rolls","items":[${item("11", "Paneer roll", "veg", "c1")},${item("12", "Chicken roll", "non_veg", "c1")}]},
            {"id":"m2","name":"Drinks","items":[${item("21", "Lassi", "veg", "c2")}]}]""")

        activity.onBottomSheetSelection("filter", arrayListOf(filter("veg", true)))
        // The first filtered list is awaited; the later selections are asserted straight after the
        // call.
        await { shownIds(model) == listOf("11", "21") }
        // The fab counts matching items per menu: Rolls keeps Paneer roll and Drinks keeps Lassi,
        // giving 1 and 1.
        assertEquals(listOf(1, 1), model.fabDataLiveData.value!!.items!!.map { it.count })
        // The adapter holds exactly the two matching rows.
        assertEquals(2, activity.menuFragment()!!.requireView().findViewById<RecyclerView>(R.id.menu_recycler_view).adapter!!.itemCount)
        // A filter no drink carries takes the drinks' menu off the list and the fab.
        activity.onBottomSheetSelection("filter", arrayListOf(filter("veg", false), filter("non_veg", true)))
        assertEquals(listOf("12"), shownIds(model))
        assertEquals(listOf("Rolls"), model.fabDataLiveData.value!!.items!!.map { it.title })
        // With no filter applied, all three items come back in menu order.
        activity.onBottomSheetSelection("filter", arrayListOf(filter("non_veg", false)))
        assertEquals(listOf("11", "12", "21"), shownIds(model))
    }

    @Test
    fun filterCountsJoinAndFiltersAllAndOrFiltersAnyAndFindFiltersThatLeaveNothing() {
        val (_, model) = openMenu(32, """[{"id":"m1","name":"Rolls","items":[${item("11", "Paneer roll", "veg", "c1")},${item("12", "Chicken roll", "non_veg", "c1")}]}]""")
        val veg = filter("veg", true)
        val nonVeg = filter("non_veg", true)
        // With "and", an item must carry both tags; no item carries both veg and non_veg, so the
        // count is 0.
        assertEquals(0, model.countFilteredItems(listOf(veg, nonVeg), arrayListOf(veg, nonVeg), true))
        val anyOf = arrayListOf(filter("veg", true, "or"), filter("non_veg", true, "or"))
        // With "or", either tag is enough, so both rolls count: 2.
        assertEquals(2, model.countFilteredItems(anyOf, anyOf, true))
        // With veg picked, adding non_veg would leave no item; sorting filters are never offered for removal.
        val removable = runBlocking { model.findRemovableFilterIds(listOf(veg, nonVeg, filter("price_lh", false)), listOf(veg)) }
        assertEquals(listOf("non_veg"), removable)
    }

    @Test
    fun addingAnItemShowsTheRailOfTheMenusOtherItemsUnderItAndTakingItOutRemovesIt() {
        val (_, model) = openMenu(33, """[{"id":"m1","name":"Rolls","items":[${item("11", "Paneer roll", "veg", "c1")},${item("12", "Chicken roll", "non_veg", "c1")}]},
            {"id":"m2","name":"Drinks","items":[${item("21", "Lassi", "veg", "c2")}]}]""")
        // The same row instance is located again later with indexOf.
        val roll = model.rvItemsLiveData.value!!.filterIsInstance<MenuItemData>().first { it.id == "11" }

        val scrolls = ArrayList<RecommendedItemScrollData>()
        // observeForever records every scroll event in order, so scrolls[0] is the event from the
        // first add.
        model.recommendedItemScrollLD.observeForever { scrolls.add(it.peekContent()) }
        model.addItem(roll, null, 1, "m1")
        val rows = model.rvItemsLiveData.value!!
        val index = rows.indexOf(roll)
        // The row directly after the added item is the rail. It lists the restaurant's other
        // items, 12 and 21, across both menus and without 11 itself, and each card points back to
        // item 11 as its parent.
        val rail = rows[index + 1] as HorizontalRvData
        assertEquals(listOf("12", "21"), rail.horizontalListItems!!.map { (it as BaseMenuRecommendedItemData).id })
        assertEquals("11", (rail.horizontalListItems!![0] as BaseMenuRecommendedItemData).parentMenuItemData?.id)
        assertTrue(rows[index + 2] is SeparatorItemData)
        // The list is told of the two rows inserted after the item.
        assertTrue(scrolls[0].isInsert)
        assertEquals(index, scrolls[0].position)
        // The insert event carries the item's position and the two rows added after it, the rail
        // and the separator.
        assertEquals(rows.subList(index + 1, index + 3), scrolls[0].items)
        // A second unit keeps the one rail.
        model.addItem(roll, null, 1, "m1")
        // Adding a second unit does not add another rail.
        assertEquals(1, model.rvItemsLiveData.value!!.count { it is HorizontalRvData })

        model.removeItem(roll, 1, "m1")
        // Removing one of the two units keeps the rail; removing the last unit drops it and leaves
        // the three items as they were.
        assertEquals(1, model.rvItemsLiveData.value!!.count { it is HorizontalRvData })
        model.removeItem(roll, 1, "m1")
        assertEquals(0, model.rvItemsLiveData.value!!.count { it is HorizontalRvData })
        assertEquals(listOf("11", "12", "21"), shownIds(model))
    }

    @Test
    fun aMenuOpenedToAnItemScrollsToItsRowAndHighlightsItOnce() {
        // Forty dishes with ids "1" to "40" place dish 30 well below the first screen.
        val items = (1..40).joinToString(",") { item("$it", "Dish $it", "veg", "c1") }
        val (activity, model) = openMenu(34, """[{"id":"m1","name":"Dishes","items":[$items]}]""",
            Bundle().apply { putString("scroll_and_animate_item_id", "30") })
        val list = activity.menuFragment()!!.requireView().findViewById<RecyclerView>(R.id.menu_recycler_view)
        // Three seconds of main-looper time let the delayed scroll run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val layoutManager = list.layoutManager as LinearLayoutManager
        // The first visible position above 0 shows the list scrolled, and the last visible
        // position at 29 or more shows the row at position 29 was reached.
        assertTrue(layoutManager.findFirstVisibleItemPosition() > 0)
        assertTrue(layoutManager.findLastVisibleItemPosition() >= 29)
        // The test takes the cleared highlightItemId as the highlight having been used once.
        assertEquals("", model.menuRepo.initModel.highlightItemId)
    }
}
