/*
 * Calls CardRecacheService directly through a Retrofit service and CardRecacheCallback, then reads
 * the repository's recacheResultLive. recache enqueues one form request with card_id and cvv, then
 * polls the main looper until the callback has set a value or ten seconds pass. In these tests the
 * CVV 123 is accepted with status success, 12 comes back failed with the message Invalid CVV, and
 * a stopped server gives an ERROR resource.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.os.Looper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.CardRecacheService
import server.AppServer
import server.PaymentsEndpoints
import testsupport.AppServerRule

/** A saved card's CVV re-cache through CardRecacheService and CardRecacheCallback to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CardRecacheTest {

    @get:Rule
    val server = AppServerRule()

    private fun recache(cardId: String, cvv: String): CardRecacheRepository {
        val service = RetrofitHelper.createService(CardRecacheService::class.java, null)
        val repo = CardRecacheRepository(service)
        val body = FormBody.Builder().add("card_id", cardId).add("cvv", cvv).build()
        // The callback is given the repository so it can publish the outcome into
        // recacheResultLive, which the loop below polls.
        repo.service.recacheCard(body).enqueue(CardRecacheCallback(repo))
        val end = System.currentTimeMillis() + 10_000
        // The loop idles the main looper every 10 ms; after 10 s it gives up and returns the
        // repository with whatever value it holds.
        while (repo.recacheResultLive.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return repo
    }

    @Test
    fun cvvIsRecachedAndAWrongOneRefused() {
        val ok = recache("77", "123").recacheResultLive.value!!
        assertEquals(Resource.Status.SUCCESS, ok.status)
        assertEquals("success", ok.data!!.status)
        assertTrue("77" in PaymentsEndpoints.recachedCards)

        // The refusal is checked through the response body's status and message, not through
        // Resource.Status.
        val wrong = recache("78", "12").recacheResultLive.value!!
        assertEquals("failed", wrong.data!!.status)
        assertEquals("Invalid CVV", wrong.data!!.message)
    }

    @Test
    fun unreachableServerIsAnError() {
        // With the server stopped the call cannot connect, and the expected result is
        // Resource.Status.ERROR.
        AppServer.stop()
        assertEquals(Resource.Status.ERROR, recache("77", "123").recacheResultLive.value!!.status)
    }
}
