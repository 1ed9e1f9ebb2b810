/*
 * Calls ZWalletDashboardRepositoryImpl.addToCart against AppServer, once without a payments token
 * and once with one. It checks the response code, the x-pas-token header the server received and
 * the carts PaymentsEndpoints recorded. addMoney builds the repository on a RetrofitHelper
 * service, runs the call on an IO coroutine and keeps the main looper turning until it completes.
 * The server is started and stopped around each test, and the token is cleared afterwards.
 */
package payments.zomato.wallet.dashboard

import android.os.Looper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.paymentskit.utils.PaymentsUtils
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.zomato.wallet.ZWalletCartApiData
import payments.zomato.wallet.dashboard.domainComponents.ZWalletDashboardApi
import payments.zomato.wallet.dashboard.domainComponents.ZWalletDashboardRepositoryImpl
import retrofit2.Response
import server.AppServer
import server.PaymentsEndpoints

/** Adding money to the wallet through ZWalletDashboardRepositoryImpl, with the user's x-pas-token. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZWalletDashboardRepositoryTest {

    @Before
    fun startServer() {
        AppServer.start()
    }

    @After
    fun stopServer() {
        // PaymentsUtils.paymentsToken is shared static state; resetting it keeps this test's token
        // from reaching later tests.
        PaymentsUtils.paymentsToken = ""
        AppServer.stop()
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun addMoney(amount: Int): Response<ZWalletCartApiData> {
        val repo = ZWalletDashboardRepositoryImpl(RetrofitHelper.createService(ZWalletDashboardApi::class.java, null))
        // The call runs on Dispatchers.IO, so this thread stays free to pump the main looper while
        // it waits.
        val answer = GlobalScope.async(Dispatchers.IO) {
            repo.addToCart(ZWalletDashboardRepositoryImpl.addMoneyUrl, hashMapOf("amount" to amount))
        }
        val end = System.currentTimeMillis() + 10_000
        while (!answer.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // getCompleted throws if the 10 s ran out before the call finished, so a hang surfaces
        // here as an exception.
        return answer.getCompleted()
    }

    /** One test: the repository reads the base URL once, so it keeps the first server's port. */
    @Test
    fun addedMoneyMakesAnUnpaidCartForTheLoggedInUserOnly() {
        PaymentsUtils.paymentsToken = ""
        // Without a token the server answers 401 and records no cart.
        assertEquals(401, addMoney(500).code())
        assertEquals(0, PaymentsEndpoints.walletCarts.size)

        PaymentsUtils.paymentsToken = "token-1"
        assertEquals(200, addMoney(500).code())
        assertEquals("token-1", AppServer.received.last().headers["x-pas-token"])
        // The rejected call left no entry, so the first recorded cart is wallet_cart_1, tied to
        // the token that made it.
        assertEquals(mapOf("wallet_cart_1" to "token-1"), PaymentsEndpoints.walletCarts.toMap())
    }
}
