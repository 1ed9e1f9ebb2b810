/*
 * Builds the restaurant feed's event, special-menu and menu-thumbnail cards around fake listeners,
 * sets an item on each, and checks the text each derives and the calls its taps make. A reflective
 * proxy stands in for any listener interface and records every call, in order, into calls, so each
 * test can compare the whole sequence at once. The thumbnail card takes a hand-written listener
 * instead, which collects what each tap opens.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.view.View
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData
import com.zomato.restaurantkit.newRestaurant.models.FeedSpecialMenuData
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData
import com.zomato.restaurantkit.newRestaurant.recyclerview.adapters.MenuThumbClickListener
import com.zomato.zdatakit.restaurantModals.RestaurantMenu
import com.zomato.zdatakit.restaurantModals.ZEvent
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The restaurant feed's cards (no screen of the app creates them, so they are tested directly):
 * what each shows of its item, and where its taps go.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FeedCardsTest {

    /** Each callback the cards made: its name and arguments. */
    private val calls = ArrayList<Pair<String, List<Any?>>>()

    /**
     * Implements the listener interface T with a proxy that records each method's name and
     * arguments and returns null, which suits listeners whose methods return nothing.
     */
    private inline fun <reified T> callbacks(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList()); null
        } as T

    private val view = View(RuntimeEnvironment.getApplication())

    @Test
    fun anEventCardOpensItsEventAndHandsItselfOnWhenSelectedOrShared() {
        val event = ZEvent().apply { title = "Jazz night"; friendlyTiming = "Fri, 8 pm" }
        val item = FeedMerchantEventData().apply { zEvent = event }
        // callbacks() takes its type from the card's constructor parameter.
        val card = EventFeedItemViewModel(callbacks())
        card.setItem(item)
        assertEquals("Jazz night", card.title)
        assertEquals("Fri, 8 pm", card.subtitle)
        card.updateListener.onClick(view)
        card.actionHandler.onClick(view)
        card.shareClickListener.onClick(view)
        // The three taps give three calls in this order; sharing reports position 0 together with
        // the item.
        assertEquals(listOf("openEvent" to listOf(event), "onItemSelected" to listOf(item), "onItemClicked" to listOf(0, item)), calls)
    }

    @Test
    fun aSpecialMenuCardPagesItsMenuAndATappedPageGoesToTheFeed() {
        val pages = (1..6).map { n -> RestaurantMenu().apply { url = "https://menu/$n.png" } }
        val item = FeedSpecialMenuData().apply {
            zSpecialMenu = ZSpecialMenu().apply { text = "Diwali menu"; friendlyStartDate = "1 Nov"; friendlyEndDate = "5 Nov"; menuPages = pages }
        }
        val card = SpecialMenuFeedItemViewModel(callbacks())
        card.setItem(item)
        // The subtitle joins the start and end dates with " - ".
        assertEquals("1 Nov - 5 Nov", card.subtitle)
        // The bottom text counts every page: six here.
        assertEquals("See all (6)", card.bottomText)
        assertEquals(true, card.hasManyPages())
        assertEquals("https://menu/6.png", card.getPageUrl(5))
        // Index 6 is one past the last page, which gives an empty URL and no page, not an error.
        assertEquals("", card.getPageUrl(6))
        assertEquals(false, card.hasPageAt(6))
        card.onPageClicked(2)
        // A tapped page reaches the listener as onItemClicked with the page index and the whole
        // item.
        assertEquals(listOf("onItemClicked" to listOf(2, item)), calls)
    }

    @Test
    fun aMenuThumbnailTapOpensTheMenusAtThatPageOnceItHasAnItem() {
        val opened = ArrayList<List<Any?>>()
        val card = MenuThumbFeedItemViewModel(object : MenuThumbClickListener {
            override fun onMenuThumbClicked(index: Int, menus: ArrayList<String>?, titles: ArrayList<String>?) {
                opened += listOf(index, menus, titles)
            }
        })
        // A tap before any item is set opens nothing, as the assertion on opened shows at the end.
        card.onPageClicked(0)
        assertEquals("", card.bottomText)
        card.setItem(MenuThumbData(listOf("a.png", "b.png"), arrayListOf("m1", "m2"), arrayListOf("Food", "Drinks")))
        assertEquals("See all (2)", card.bottomText)
        // Two pages are not many, whereas six were.
        assertEquals(false, card.hasManyPages())
        card.onPageClicked(1)
        assertEquals(listOf(listOf(1, arrayListOf("m1", "m2"), arrayListOf("Food", "Drinks"))), opened)
    }
}
