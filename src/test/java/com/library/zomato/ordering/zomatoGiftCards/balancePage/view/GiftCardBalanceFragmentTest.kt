/*
 * Drives the gift card claim and balance screens under Robolectric, with AppServerRule serving the
 * endpoints. show attaches a fragment to a bare FragmentActivity and pumps the main looper until a
 * caller-supplied condition holds or ten seconds pass. The test claims a card first with a wrong
 * pin and then with the right one. It then opens the balance activity and polls its title. Finally
 * it changes the server's balance, fires the swipe-to-refresh listener and checks that exactly one
 * more balance request was made.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import server.AppServer
import server.GiftCardEndpoints
import testsupport.AppServerRule

/** Claiming a gift card and then seeing the balance, each from its page, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GiftCardBalanceFragmentTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Returns the fragment even if the condition never became true, so the assertions then fail on
     * the actual state.
     */
    private fun <F : Fragment> show(fragment: F, done: (F) -> Boolean): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val end = System.currentTimeMillis() + 10_000
        // Idling the main looper runs posted callbacks, and the short sleep gives background
        // threads time to post replies.
        while (!done(fragment) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return fragment
    }

    /**
     * Each call builds a new activity and fragment. It waits until either claim data arrived or
     * the overlay type reaches 1, which covers both outcomes of a claim.
     */
    private fun claim(pin: String) = show(
        GiftCardClaimFragment.newInstance(GiftCardClaimFragment.InitModel(hashMapOf("card_number" to "3333", "pin" to pin)))
    ) { it.initModel?.data != null || it.viewModel.overlayData.value?.overlayType == 1 }

    @Test
    fun claimedCardAddsToTheBalancePage() {
        GiftCardEndpoints.cards["3333"] = "9876" to 250.0

        val wrong = claim("0000")
        assertEquals(View.VISIBLE, wrong.nitroOverlay?.visibility)
        assertEquals(1, wrong.viewModel.overlayData.value!!.overlayType)
        // A refused claim leaves the init model without data.
        assertNull(wrong.initModel!!.data)

        val claimed = claim("9876")
        assertEquals("Gift card claimed", claimed.initModel!!.data!!.headerTitle)
        assertEquals(250.0, claimed.initModel!!.data!!.balance!!, 0.0)

        // The balance page from its activity: the header's title goes to the title bar.
        val intent = GiftCardBalanceActivity.newIntent(RuntimeEnvironment.getApplication(), null, null)
        // The title is polled until it matches, because it changes only after the balance reply is
        // handled on the main looper.
        val activity = Robolectric.buildActivity(GiftCardBalanceActivity::class.java, intent).setup().get()
        // Falls back to the activity's own title when the action bar has none.
        fun title() = (activity.supportActionBar?.title ?: activity.title)?.toString()
        val end = System.currentTimeMillis() + 10_000
        while (title() != "Balance 250.00" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Balance 250.00", title())
        val page = activity.supportFragmentManager.fragments.single() as GiftCardBalanceFragment
        // After a successful load the overlay is hidden.
        assertEquals(View.GONE, page.overlay!!.visibility)

        // Pulled down once the balance changed: the page asks again and shows the new one.
        AppServer.state["gift.balance"] = 400.0
        // Counts the balance requests made so far, so the later check can require exactly one
        // more.
        val asked = AppServer.received.count { it.path.endsWith("/gift-cards/balance") }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(page.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val end2 = System.currentTimeMillis() + 10_000
        while (title() != "Balance 400.00" && System.currentTimeMillis() < end2) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Balance 400.00", title())
        // Exactly one extra request ties the new title to a single fetch triggered by the refresh
        // listener.
        assertEquals(asked + 1, AppServer.received.count { it.path.endsWith("/gift-cards/balance") })
    }
}
