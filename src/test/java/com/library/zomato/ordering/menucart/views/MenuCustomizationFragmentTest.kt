package com.library.zomato.ordering.menucart.views

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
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

    private fun open(itemJson: String, setUp: (CartFragmentTest.Host) -> Unit = {}): Pair<CartFragmentTest.Host, MenuCustomizationFragment> {
        val host = Robolectric.buildActivity(CartFragmentTest.Host::class.java).setup().get().also(setUp)
        val item = Gson().fromJson(itemJson, ZMenuItem::class.java)
        host.store.menuItemMap[item.id] = item
        val sheet = MenuCustomizationFragment.newInstance(CustomizationHelperData(itemId = item.id, categoryId = "starters"))
        sheet.show(host.supportFragmentManager, "MenuCustomizationFragment")
        shadowOf(Looper.getMainLooper()).idle()
        return host to sheet
    }

    @Test
    fun stepsQuantityAndAddsTheItemToTheCart() {
        val (host, sheet) = open("""{"id":"d1","name":"Paneer Tikka","price":220.0}""")
        assertEquals("Paneer Tikka", sheet.title.text.toString())
        assertEquals(1, sheet.dishStepper.getCount())

        sheet.dishStepper.plusView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, sheet.dishStepper.getCount())

        sheet.addButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val line = host.store.selectedItems["d1"]!!.single()
        assertEquals(2, line.quantity)
        assertEquals(220.0, line.unit_cost, 0.0)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun stopsAtTheItemLimitAndKeepsAnOutOfStockItemOutOfTheCart() {
        val (_, limited) = open("""{"id":"d2","name":"Lassi","max_quantity":1}""")
        limited.dishStepper.plusView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, limited.dishStepper.getCount())
        assertTrue(ShadowToast.getTextOfLatestToast().contains("1"))

        val (host, soldOut) = open("""{"id":"d3","name":"Kulfi","is_visible":false}""")
        assertEquals(View.VISIBLE, soldOut.outOfStockTag.visibility)
        assertEquals(View.GONE, soldOut.addButton.visibility)
        soldOut.addButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.store.selectedItems["d3"])
        assertTrue(soldOut.isAdded)
    }

    @Test
    fun aRadioButtonReplacesItsGroupsChoiceAndACheckboxTicksOnAndOff() {
        val (_, sheet) = open("""{"id":"d4","name":"Pizza"}""")
        val model = sheet.viewModel as MenuCustomisationViewModel
        val size = ZMenuGroup()
        val toppings = ZMenuGroup()

        sheet.radioButtonClickListener.onRadioButtonClicked(size, 0)
        sheet.radioButtonClickListener.onRadioButtonClicked(size, 2)
        assertEquals(setOf(2), model.groupSelections[size])

        val configs = hashMapOf("t1" to ModifierItemConfigData())
        sheet.checkboxClickListener.onCheckboxClicked(toppings, 0, configs)
        sheet.checkboxClickListener.onCheckboxClicked(toppings, 1, configs)
        sheet.checkboxClickListener.onCheckboxClicked(toppings, 0, configs)
        assertEquals(setOf(1), model.groupSelections[toppings])
        assertEquals(configs, model.groupItemConfigs[toppings])
        assertEquals(true, model.getCheckoutConfigUpdate().value)
    }

    @Test
    fun theStickyHeadersBookmarkMarksTheDishThenUnmarksIt() {
        AppServer.start()
        BasePreferencesManager.putInt(5, "uid")
        try {
            val host = Robolectric.buildActivity(CartFragmentTest.Host::class.java).setup().get()
            host.store.menuInfo = Gson().fromJson("""{"social_buttons":{"bookmark":{}}}""", ZMenuInfo::class.java)
            val item = Gson().fromJson("""{"id":"d5","name":"Dal Makhani"}""", ZMenuItem::class.java)
            host.store.menuItemMap[item.id] = item
            val sheet = MenuCustomizationFragment.newInstance(CustomizationHelperData(itemId = item.id, categoryId = "mains"))
            sheet.show(host.supportFragmentManager, "MenuCustomizationFragment")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(View.VISIBLE, sheet.bookmarkIcon.visibility)

            sheet.bookmarkIcon.performClick()
            waitFor { MenuBookmarkEndpoints.bookmarks["42:d5"] != null }
            assertEquals("bm_1", MenuBookmarkEndpoints.bookmarks["42:d5"])
            assertTrue(sheet.bookmarkIcon.isMarked)
            waitFor { host.store.menuItemMap["d5"]?.bookmarkId == "bm_1" }

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            sheet.bookmarkIcon.performClick()
            waitFor { MenuBookmarkEndpoints.bookmarks["42:d5"] == null }
            assertNull(MenuBookmarkEndpoints.bookmarks["42:d5"])
            assertFalse(sheet.bookmarkIcon.isMarked)
        } finally {
            BasePreferencesManager.putInt(0, "uid")
            AppServer.stop()
        }
    }

    @Test
    fun theSheetDrawsTheDishsHeaderRowWhoseBookmarkMarksTheDish() {
        val (_, sheet) = open("""{"id":"d6","name":"Veg Biryani"}""") {
            it.store.menuInfo = Gson().fromJson("""{"social_buttons":{"bookmark":{}}}""", ZMenuInfo::class.java)
        }
        sheet.recyclerView.measure(1080, 1920)
        sheet.recyclerView.layout(0, 0, 1080, 1920)
        val row = sheet.recyclerView.getChildAt(0)
        assertEquals("Veg Biryani", row.findViewById<TextView>(R.id.title).text.toString())
        assertFalse(sheet.viewModel!!.isItemFavorite())

        row.findViewById<View>(R.id.bookmark_icon).performClick()
        assertTrue(sheet.viewModel!!.isItemFavorite())
    }
}
