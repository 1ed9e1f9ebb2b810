/*
 * Runs MenuCustomizationFragment as a sheet over CartFragmentTest.Host under Robolectric and
 * checks what it shows and what it writes to the host's store. Most tests go through open, which
 * parses a ZMenuItem from JSON, puts it in store.menuItemMap and shows the sheet; each click is
 * followed by idling the main looper so queued work has run before the asserts. The bookmark tests
 * need store.menuInfo to carry social_buttons.bookmark before the sheet is shown. One of them also
 * starts AppServer and stores a uid, undoing both in finally so later tests see neither.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.commons.helpers.BasePreferencesManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.MenuBookmarkEndpoints
import testsupport.waitFor

/** The customisation sheet shows a menu item, steps its quantity and puts it in its host's cart. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuCustomizationFragmentTest {

    /**
     * The item goes into menuItemMap under its own id because the sheet is given only itemId and
     * must find the item there. setUp runs on the set-up activity before the item is stored and
     * the sheet shown, so store fields set there, such as menuInfo, are already in place on first
     * draw. The looper is idled at the end so the sheet's views exist when the caller reads them.
     */
    private fun open(itemJson: String, setUp: (CartFragmentTest.Host) -> Unit = {}): Pair<CartFragmentTest.Host, MenuCustomizationFragment> {
        val host = Robolectric.buildActivity(CartFragmentTest.Host::class.java).setup().get().also(setUp)
        val item = Gson().fromJson(itemJson, ZMenuItem::class.java)
        host.store.menuItemMap[item.id] = item
        // Every item opened through this helper gets the category "starters".
        val sheet = MenuCustomizationFragment.newInstance(CustomizationHelperData(itemId = item.id, categoryId = "starters"))
        sheet.show(host.supportFragmentManager, "MenuCustomizationFragment")
        shadowOf(Looper.getMainLooper()).idle()
        return host to sheet
    }

    @Test
    fun stepsQuantityAndAddsTheItemToTheCart() {
        val (host, sheet) = open("""{"id":"d1","name":"Paneer Tikka","price":220.0}""")
        assertEquals("Paneer Tikka", sheet.title.text.toString())
        // The stepper starts at 1, so one plus click must give 2.
        assertEquals(1, sheet.dishStepper.getCount())

        sheet.dishStepper.plusView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, sheet.dishStepper.getCount())

        sheet.addButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one cart line, so the two units land on one line with quantity
        // 2 at the unit cost of 220, not on two lines.
        val line = host.store.selectedItems["d1"]!!.single()
        assertEquals(2, line.quantity)
        assertEquals(220.0, line.unit_cost, 0.0)
        // isAdded being false after the add shows the sheet closed itself.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun stopsAtTheItemLimitAndKeepsAnOutOfStockItemOutOfTheCart() {
        // max_quantity 1 means the stepper already starts at the limit, so the plus click must
        // leave it at 1 and raise a toast.
        val (_, limited) = open("""{"id":"d2","name":"Lassi","max_quantity":1}""")
        limited.dishStepper.plusView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, limited.dishStepper.getCount())
        assertTrue(ShadowToast.getTextOfLatestToast().contains("1"))

        // is_visible false makes the item out of stock, which shows the tag and hides the add
        // button.
        val (host, soldOut) = open("""{"id":"d3","name":"Kulfi","is_visible":false}""")
        assertEquals(View.VISIBLE, soldOut.outOfStockTag.visibility)
        assertEquals(View.GONE, soldOut.addButton.visibility)
        // performClick fires the listener even on a GONE view, so this checks that the handler
        // itself keeps the item out of the cart and leaves the sheet open.
        soldOut.addButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.store.selectedItems["d3"])
        assertTrue(soldOut.isAdded)
    }

    @Test
    fun theSheetListsTheGroupsChoicesAndRefusesTheDishUntilItsRequiredGroupIsChosen() {
        // Size requires exactly one choice (min 1, max 1); Toppings allows up to three and
        // includes Olives, which is marked not visible.
        val (host, sheet) = open(
            """{"id":"d4","name":"Pizza","price":200.0,"groups":[
              {"name":"Size","min":1,"max":1,"items":[{"id":"s1","name":"Regular"},{"id":"s2","name":"Large","price":100.0}]},
              {"name":"Toppings","max":3,"items":[{"id":"t1","name":"Cheese","price":40.0},{"id":"t2","name":"Olives","price":30.0,"is_visible":false}]}]}"""
        )
        val list = sheet.recyclerView
        // The list is measured and laid out before every lookup so the rows are attached children
        // reflecting the latest clicks; the first child whose title text equals name is returned.
        fun row(name: String): View {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title)?.text?.toString() == name }
        }
        assertEquals("Size", row("Regular").findViewById<TextView>(R.id.group_title).text.toString())
        // An option's price is shown as a plus-signed add-on, so Large at 100.0 reads "+₹100".
        assertEquals("+₹100", row("Large").findViewById<TextView>(R.id.price).text.toString())

        // Without a size the dish stays out of the cart.
        sheet.addButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The refusal names the unfilled group in its toast.
        assertEquals("Choose Size", ShadowToast.getTextOfLatestToast())
        assertNull(host.store.selectedItems["d4"])

        // One size at a time; a topping ticks on; an out-of-stock topping can't be chosen.
        row("Regular").performClick()
        // Because Size allows one choice, picking Large clears Regular, as the checkbox asserts
        // below confirm.
        row("Large").performClick()
        row("Cheese").performClick()
        // Olives is not visible, so this click must not select it.
        row("Olives").performClick()
        assertFalse(row("Regular").findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)
        assertTrue(row("Large").findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)
        sheet.addButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val line = host.store.selectedItems["d4"]!!.single()
        // The chosen option names are joined with ", " in group order.
        assertEquals("Large, Cheese", line.choice_text)
        // The unit cost is 200 base + 100 for Large + 40 for Cheese = 340; the 30 for Olives is
        // not included.
        assertEquals(340.0, line.unit_cost, 0.0)
    }

    @Test
    fun theStickyHeadersBookmarkMarksTheDishThenUnmarksIt() {
        AppServer.start()
        BasePreferencesManager.putInt(5, "uid")
        try {
            val host = Robolectric.buildActivity(CartFragmentTest.Host::class.java).setup().get()
            // menuInfo is set before the sheet is shown so the bookmark icon is visible from the
            // start.
            host.store.menuInfo = Gson().fromJson("""{"social_buttons":{"bookmark":{}}}""", ZMenuInfo::class.java)
            val item = Gson().fromJson("""{"id":"d5","name":"Dal Makhani"}""", ZMenuItem::class.java)
            host.store.menuItemMap[item.id] = item
            val sheet = MenuCustomizationFragment.newInstance(CustomizationHelperData(itemId = item.id, categoryId = "mains"))
            sheet.show(host.supportFragmentManager, "MenuCustomizationFragment")
            // Advancing the clock by a second lets delayed work on the main looper run before the
            // icon is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(View.VISIBLE, sheet.bookmarkIcon.visibility)

            sheet.bookmarkIcon.performClick()
            // waitFor polls until the endpoint records the bookmark under "42:d5", since the
            // request does not complete within the click.
            waitFor { MenuBookmarkEndpoints.bookmarks["42:d5"] != null }
            assertEquals("bm_1", MenuBookmarkEndpoints.bookmarks["42:d5"])
            assertTrue(sheet.bookmarkIcon.isMarked)
            // The bookmark id is also written back onto the item in menuItemMap.
            waitFor { host.store.menuItemMap["d5"]?.bookmarkId == "bm_1" }

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            sheet.bookmarkIcon.performClick()
            waitFor { MenuBookmarkEndpoints.bookmarks["42:d5"] == null }
            assertNull(MenuBookmarkEndpoints.bookmarks["42:d5"])
            assertFalse(sheet.bookmarkIcon.isMarked)
        } finally {
            // Resetting the uid to 0 and stopping the server run even when an assertion above
            // fails.
            BasePreferencesManager.putInt(0, "uid")
            AppServer.stop()
        }
    }

    @Test
    fun theSheetDrawsTheDishsHeaderRowWhoseBookmarkMarksTheDish() {
        val (_, sheet) = open("""{"id":"d6","name":"Veg Biryani"}""") {
            // Here menuInfo is set inside setUp, so the header row is drawn with its bookmark.
            it.store.menuInfo = Gson().fromJson("""{"social_buttons":{"bookmark":{}}}""", ZMenuInfo::class.java)
        }
        sheet.recyclerView.measure(1080, 1920)
        sheet.recyclerView.layout(0, 0, 1080, 1920)
        // The first child of the list is the dish's header row.
        val row = sheet.recyclerView.getChildAt(0)
        assertEquals("Veg Biryani", row.findViewById<TextView>(R.id.title).text.toString())
        assertFalse(sheet.viewModel!!.isItemFavorite())

        // No looper idle comes between this click and the assert, so the favourite state changes
        // within the click itself.
        row.findViewById<View>(R.id.bookmark_icon).performClick()
        assertTrue(sheet.viewModel!!.isItemFavorite())
    }
}
