/*
 * Robolectric tests for CrystalFragmentV2, the tracking page of an order. Before each test
 * AppServer is started, the active network is given the INTERNET capability and OrderTrackingSDK
 * is initialised; after each test the server is stopped. open adds the fragment for an order id,
 * and await idles the main looper until a condition holds. A placed order goes from shimmer to its
 * header and one timeline row, and after one poll interval its header changes to the next stage.
 * An unknown id ends with the error overlay, a hidden shimmer and a gone title.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.ordertracking.OrderTrackingClientHandler
import com.zomato.crystal.init.OrderTrackingSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.AppServer
import server.CrystalEndpoints

/** The quick-delivery tracking page shimmers, then shows the order's header, or its error overlay. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CrystalFragmentV2Test {

    @Before
    fun start() {
        AppServer.start()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capability is set on the active network before any fragment opens, so every
        // connectivity check the page makes sees internet.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        OrderTrackingSDK.init(OrderTrackingClientHandler(), Any())
    }

    @After
    fun stop() = AppServer.stop()

    private fun open(orderId: String): CrystalFragmentV2 {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CrystalFragmentV2.newInstance(orderId)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun await(condition: () -> Boolean) {
        // The wall-clock deadline is 10 s. Each pass idles the main looper so that posted results
        // are delivered, checks the condition, then sleeps 10 ms to let background threads
        // progress. A timeout throws AssertionError, which fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun placedOrderShowsItsHeaderAfterTheShimmer() {
        // The order must exist on the server before the fragment sends its first request.
        CrystalEndpoints.placeOrder("Q7", "Corner Store")
        val fragment = open("Q7")
        // Right after commitNow no response has been handled yet, so the shimmer is still showing.
        assertEquals(View.VISIBLE, fragment.toolbarShimmerView.visibility)
        await { fragment.isShimmerHidden }
        assertEquals("Order placed", fragment.binding.toolbarLayout.headerTitle.text.toString())
        assertEquals("Corner Store", fragment.binding.toolbarLayout.headerSubtitle.text.toString())
        assertEquals(View.GONE, fragment.toolbarShimmerView.visibility)
        assertEquals(View.GONE, fragment.binding.loadingErrorOverlay.visibility)
        // The timeline: a row for the stage reached.
        assertEquals(View.VISIBLE, fragment.binding.timelineContainer.visibility)
        // A single adapter row corresponds to the one stage reached so far.
        assertEquals(1, fragment.adapter!!.itemCount)

        // The server asks for a poll after its interval: the order has moved on.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(CrystalEndpoints.POLL_SECONDS))
        await { fragment.binding.toolbarLayout.headerTitle.text.toString() == CrystalEndpoints.stages[1] }
    }

    @Test
    fun unknownOrderShowsTheErrorOverlayAndAnEmptyHeader() {
        val fragment = open("nope")
        await { fragment.binding.loadingErrorOverlay.visibility == View.VISIBLE }
        assertTrue(fragment.isShimmerHidden)
        // With no order, the title view is hidden altogether, not just left with empty text.
        assertEquals(View.GONE, fragment.binding.toolbarLayout.headerTitle.visibility)
    }
}
