/*
 * Seeds seven wallet transactions and one paid cart into PaymentsEndpoints and adds
 * ZWalletDashboardFragment to a bare FragmentActivity. It waits until the adapter holds all seven,
 * then checks row order and labels, the header, the overlay, paging state and the postback value
 * of the second-page request. Next it adds an eighth transaction and posts the refresh event on
 * EventBus. It then waits for that transaction to top the list and checks the dashboard call count
 * and the new header. AppServerRule starts and stops the server around the test.
 */
package payments.zomato.wallet.dashboard.view

import androidx.fragment.app.FragmentActivity
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payments.zomato.wallet.dashboard.ZWalletTransactionData
import server.AppServer
import server.PaymentsEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The wallet dashboard from its fragment: the balance in its header, first page, more pages as the list ends, refresh from the event bus. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZWalletDashboardFragmentTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun pagesThroughTransactionsAndRefreshesOnEvent() {
        (1..7).forEach { PaymentsEndpoints.walletTransactions += "cart_$it" to it * 100.0 }
        PaymentsEndpoints.paidWalletCarts += "cart_2"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ZWalletDashboardFragment()
        // commitNow adds the fragment synchronously instead of on a later looper pass, so it is
        // attached before the wait starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The first page holds five, newest first; binding its last rows asks for the other two.
        waitFor { fragment.adapter.itemCount == 7 }
        val titles = fragment.adapter.items.map { (it as ZWalletTransactionData).title }
        assertEquals("Add money, cart_7 (unpaid)", titles.first())
        // Newest first, index 5 is the sixth row, cart_2, which came with the second page.
        assertEquals("Add money, cart_2 (paid)", titles[5])
        // Only the paid one counts toward the balance.
        assertEquals("Wallet", fragment.headerTitle!!.text.toString())
        // The seven amounts sum to 100 + … + 700 = 2800; cart_2's 200 is paid, leaving 2600
        // unpaid.
        assertEquals("Balance ₹200, ₹2600 unpaid", fragment.headerSubtitle!!.text.toString())
        assertEquals(android.view.View.GONE, fragment.overlay!!.visibility)
        assertEquals("Add money, cart_1 (unpaid)", titles.last())
        assertEquals(false, fragment.viewModel!!.getHasMore())
        // The second-page request sent 5 as postback_params, matching the five rows of the first
        // page.
        assertEquals("5", AppServer.received.last { it.path.endsWith("/transactions") }.query["postback_params"])

        PaymentsEndpoints.walletTransactions += "cart_8" to 800.0
        EventBus.post(CommonsEvent(ZWalletDashboardFragment.REFRESH_EVENT))
        waitFor { (fragment.adapter.getItem(0) as ZWalletTransactionData?)?.title == "Add money, cart_8 (unpaid)" }
        assertEquals("Add money, cart_8 (unpaid)", (fragment.adapter.getItem(0) as ZWalletTransactionData).title)
        // Two dashboard calls: the first load and the one the refresh event started.
        assertEquals(2, AppServer.received.count { it.path.endsWith("/dashboard") })
        // cart_8's 800 joins the unpaid total, 2600 + 800 = 3400, while the paid balance stays at
        // 200.
        assertEquals("Balance ₹200, ₹3400 unpaid", fragment.headerSubtitle!!.text.toString())
    }
}
