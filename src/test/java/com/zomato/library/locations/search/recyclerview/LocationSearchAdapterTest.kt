/*
 * Tests LocationSearchAdapter in a RecyclerView laid out inside a bare Activity. Its
 * LocationSearchInteraction is a reflection proxy that records the name and arguments of every
 * call in order. The tests check that tapping a place row reports exactly that row's data, and
 * that the address-sharing banner counts one impression on display. They also check that
 * dismissing the banner removes it, rounds the remaining place's bottom corners and counts the
 * dismissal, and that a separator is inset by the base spacing on each side.
 */
package com.zomato.library.locations.search.recyclerview

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.LocationRowData
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The location search list: its place rows pick a place, and its address-sharing banner can be dismissed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LocationSearchAdapterTest {

    /**
     * JUnit builds a new test instance for each test, so each test starts with an empty log.
     */
    private val calls = ArrayList<Pair<String, List<Any?>>>()

    /**
     * Each call on the interface is logged with its name and its arguments, or an empty list when
     * there are none, and gets null back.
     */
    private val interaction =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationSearchAdapter.LocationSearchInteraction::class.java)) { _, method, args ->
            calls.add(method.name to args.orEmpty().toList())
            null
        } as LocationSearchAdapter.LocationSearchInteraction

    /** The list laid out on screen with [rows]. */
    private fun showList(rows: List<com.zomato.android.zcommons.recyclerview.RecyclerItem>): Pair<LocationSearchAdapter, RecyclerView> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = LocationSearchAdapter(interaction)
        adapter.setData(rows)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // The fixed 1080×1920 bounds make the rows bind, so findViewHolderForAdapterPosition finds
        // them.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return adapter to list
    }

    @Test
    fun tappingAPlaceRowPicksIt() {
        val place = LocationItemData(title = "Home", subtitle = "12 MG Road, Bengaluru", identifier = "7")
        val (_, list) = showList(listOf(place))

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as LocationItemView
        assertEquals("Home", row.titleView.text.toString())
        assertEquals("12 MG Road, Bengaluru", row.subtitleView.text.toString())

        row.performClick()
        // The click reports exactly one call, carrying the same data object that was bound.
        assertEquals(listOf("onLocationItemClicked" to listOf<Any?>(place)), calls)
    }

    @Test
    fun dismissingTheSharingBannerRemovesItAndCountsIt() {
        val place = LocationItemData(title = "Work")
        val banner =
            LocationRowData(
                snippetData = ImageTextSnippetDataType33(
                    titleData = TextData("Share addresses with family"),
                    topRightIcon = IconData(clickAction = ActionItemData("dismiss")),
                ),
            )
        val (adapter, list) = showList(listOf(place, banner))
        // Binding the banner alone raises the stored impression count to 1.
        assertEquals(1, BasePreferencesManager.getInt("address_sharing_info_impression_count", 0))

        val bannerView = list.findViewHolderForAdapterPosition(1)!!.itemView as ZImageTextSnippetType33
        bannerView.findViewById<android.view.View>(R.id.top_right_icon).performClick()

        // Only the place row remains after the dismissal.
        assertEquals(listOf<Any>(place), adapter.items.toList())
        // The place, now the list's last row, gets the base spacing as its bottom radius.
        assertEquals(ResourceUtils.getDimenFloat(R.dimen.sushi_spacing_base), place.bottomRadius)
        assertEquals(1, BasePreferencesManager.getInt("address_sharing_info_user_dismiss_count", 0))
        // The impression is reported first, then the dismissal.
        assertEquals(listOf("onImpressionTracked", "onDismissed"), calls.map { it.first })
    }

    @Test
    fun aSeparatorRowKeepsTheBaseSpacingAtItsSides() {
        val (_, list) = showList(listOf(LocationItemData(title = "Home"), com.zomato.library.locations.search.recyclerview.data.V2SeparatorItemData()))
        val separator = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The separator's left edge sits at the base spacing, and its right edge the same distance
        // short of the 1080 px list width.
        val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        assertEquals(spacing, separator.left)
        assertEquals(1080 - spacing, separator.right)
    }
}
