/*
 * Follows a post-order payment from the resolver's select_payment_method action into
 * PostOrderPaymentActivity and its bottom sheet, with requests checked as AppServer records them.
 * The caller's recorded intent is replayed to build the activity. await idles the main looper
 * until the sheet has a view, and the sheet's retry is expected to dismiss it and send a second
 * submit.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemByActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.robolectric.RuntimeEnvironment
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod
import server.AppServer
import testsupport.AppServerRule

/** Paying for a placed order from PostOrderPaymentActivity: the payment stays unpaid, and may be retried. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PostOrderPaymentActivityTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Unlike a plain poll, this throws an AssertionError after ten seconds, so a stuck flow fails
     * the test instead of hanging it.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun anUnpaidPaymentShowsTheFailureSheetWhoseRetrySubmitsAgain() {
        // The order-tracking resolver's payment-method action opens the page.
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The caller acts as both activity and context, so the resolver starts the page for a
        // result from it.
        resolveActionItemByActionData(ActionItemData("select_payment_method", NextPageDataSelectPaymentMethod("ord_77", 250.0)), caller, context = caller)
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(4444, started.requestCode)
        // Built from the exact intent the resolver started, so the extras carry ord_77 and 250.0.
        val activity = Robolectric.buildActivity(PostOrderPaymentActivity::class.java, started.intent).setup().get()
        // The lookup runs on every call, so each use sees whatever sheet the fragment manager
        // holds at that moment.
        val sheet = { activity.supportFragmentManager.findFragmentByTag(PostOrderPaymentBottomSheet.TAG) as PostOrderPaymentBottomSheet? }
        await { sheet()?.view != null }

        assertEquals("unpaid", activity.viewModel.paymentResultLD.value!!.paymentStatus)
        assertEquals(View.GONE, activity.loaderView!!.visibility)
        assertEquals("Payment not received", sheet()!!.requireView().findViewById<TextView>(R.id.post_order_sheet_title).text.toString())
        // AppServer.received logs every request; the first submit must carry the order id from the
        // action's data.
        assertEquals("ord_77", AppServer.received.first { it.path.endsWith("/submit") }.form["order_id"])

        // The reference is kept before the click, so dismissedByAction is read from this exact
        // sheet instance.
        val first = sheet()!!
        first.requireView().findViewById<View>(R.id.post_order_sheet_retry).performClick()
        assertTrue(first.dismissedByAction)
        // Finished once the server has seen a second submit and the view model reports no payment
        // in progress.
        await { AppServer.received.count { it.path.endsWith("/submit") } == 2 && !activity.viewModel.isPaymentInProgress() }
    }

    @Test
    fun withoutAnAmountTheActivityCloses() {
        // The amount is null, which is enough for the activity to finish during setup.
        val intent = Intent(RuntimeEnvironment.getApplication(), PostOrderPaymentActivity::class.java)
            .putExtra("extra_data", NextPageDataSelectPaymentMethod("ord_77", null))
        val activity = Robolectric.buildActivity(PostOrderPaymentActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
