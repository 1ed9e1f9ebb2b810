/*
 * Opens CartFullPageFragment in a Host that extends CartFragmentTest.Host and also hands out a
 * CartRepoImpl built on the same store. This lets a test set the cart repo's selectedLocation
 * before the screen reads it. One test checks the address header and the bar above checkout, with
 * and without an address. The other checks the cart_location footer before and after the user's
 * own entries are removed from Endpoints.savedAddresses and the cart is refreshed. open idles the
 * main looper once after commitNow, and the header assertions run right after that single idle.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.zomato.android.locationkit.data.UserAddress
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Endpoints
import testsupport.AppServerRule

/** The full-page cart shows where the order goes in its header once the cart loads. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CartHeaderTest {

    /** The menu screen's state with the cart repo it shares with its cart. */
    class Host : CartFragmentTest.Host() {
        /**
         * Built from the store inherited from CartFragmentTest.Host, so the cart repo and the menu
         * state share one MenuCartSharedModelImpl.
         */
        val cart = CartRepoImpl(store)

        /**
         * CartRepo requests get this repo; every other class falls back to the parent, which
         * answers MenuCartRepo with the store.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(modelClass: Class<T>): T? = if (modelClass == CartRepo::class.java) cart as T else super.get(modelClass)
    }

    @get:Rule
    val server = AppServerRule()

    private fun open(host: Host): BaseCartFragment {
        val fragment = CartFullPageFragment().apply {
            arguments = Bundle().apply { putSerializable("cart_mode", CartMode.FOREGROUND) }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun theHeaderShowsTheOrdersAddressAndHidesWithoutOne() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The address is set on the repo before the fragment is opened, so the first render
        // already has it.
        host.cart.selectedLocation.userAddress = Gson().fromJson(
            """{"display_title":"Home","display_subtitle":"12 Church Street, Bengaluru"}""", UserAddress::class.java
        )
        val view = open(host).requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cart_header).visibility)
        assertEquals("Home", view.findViewById<TextView>(R.id.cart_header_title).text.toString())
        assertEquals("12 Church Street, Bengaluru", view.findViewById<TextView>(R.id.cart_header_subtitle).text.toString())
        // The bar above the checkout button repeats the header.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cart_bottom_bar).visibility)
        assertEquals("Home", view.findViewById<TextView>(R.id.cart_bottom_bar_title).text.toString())

        // A second host has its own CartRepoImpl whose selectedLocation was left as built, so both
        // the header and the bottom bar stay hidden.
        val other = Robolectric.buildActivity(Host::class.java).setup().get()
        val otherView = open(other).requireView()
        assertEquals(View.GONE, otherView.findViewById<View>(R.id.cart_header).visibility)
        assertEquals(View.GONE, otherView.findViewById<View>(R.id.cart_bottom_bar).visibility)
    }

    @Test
    fun theLocationFooterNamesTheUsersSavedAddressAndHidesOnceTheUserHasNone() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.store.selectedItems["11"] = arrayListOf(com.library.zomato.ordering.data.OrderItem().apply {
            item_id = "11"; item_name = "Paneer roll"; quantity = 1; unit_cost = 120.0
        })
        val fragment = open(host)
        val location = fragment.requireView().findViewById<TextView>(R.id.cart_location)
        // This test sets no selectedLocation, so the Home shown in the footer comes from the saved
        // addresses that the next step removes.
        testsupport.waitFor { fragment.footerView.visibility == View.VISIBLE }
        assertEquals("Home", location.text.toString())

        // Priced again once the user has no address of their own, the cart shows no location footer.
        Endpoints.savedAddresses.removeIf { it.owner == "self" }
        // refreshCart prices the cart again, and the footer is expected to hide once that new
        // result arrives.
        fragment.viewModel!!.refreshCart()
        testsupport.waitFor { fragment.footerView.visibility == View.GONE }
    }
}
