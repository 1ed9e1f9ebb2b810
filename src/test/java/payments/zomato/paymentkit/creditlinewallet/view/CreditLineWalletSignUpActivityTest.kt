/*
 * Opens CreditLineWalletSignUpActivity against AppServer and takes it through one flow. With a
 * credit limit of 0 the load fails and a retry button shows. After the limit is set to 2000, a
 * retry loads and shows the amount, and tapping sign up finishes the activity with RESULT_OK and a
 * credit_line wallet in the result. waitFor carries the test through each asynchronous step.
 */
package payments.zomato.paymentkit.creditlinewallet.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.wallets.ZWallet
import server.AppServer
import testsupport.AppServerRule

/** The credit-line sign-up page: its limit from the server, retry after a failed load, and the linked wallet handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreditLineWalletSignUpActivityTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Idles the main looper and checks the condition again every 10 ms for up to 10 s, then fails
     * the test with an AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun retryShowsTheLimitAndSigningUpReturnsTheLinkedWallet() {
        // The limit is set before the activity is created, so the activity's first load sees a
        // zero limit.
        AppServer.state["payments.creditLimit"] = 0
        val activity = Robolectric.buildActivity(CreditLineWalletSignUpActivity::class.java).setup().get()
        // The retry button and the loader are found by type among noContentView's direct children.
        // single() fails if there is not exactly one of each type.
        val parts = (0 until activity.noContentView.childCount).map { activity.noContentView.getChildAt(it) }
        val retry = parts.filterIsInstance<Button>().single()
        val loader = parts.filterIsInstance<ProgressBar>().single()
        // No credit line: the load fails and the retry shows.
        waitFor { loader.visibility == View.GONE && retry.visibility == View.VISIBLE }

        // Only the server state changes; the same activity loads again when retry is tapped.
        AppServer.state["payments.creditLimit"] = 2000
        retry.performClick()
        waitFor { activity.creditLimitAmount.text.toString() == "2000" }
        // After a successful load the no-content view is hidden.
        assertEquals(View.GONE, activity.noContentView.visibility)

        assertEquals("Sign up", activity.signUpButton.button.text.toString())
        activity.signUpButton.button.performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The wallet comes back as a Serializable extra under linked_wallet.
        val wallet = shadowOf(activity).resultIntent.getSerializableExtra("linked_wallet") as ZWallet
        assertEquals("credit_line", wallet.getType())
    }
}
