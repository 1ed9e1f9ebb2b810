/*
 * Builds an ExpandablePaymentsView in code and gives it an expanded UPI option with a regex, plus
 * a listener that collects what it passes on. It finds the proceed button among the view's direct
 * children and clicks it with empty, non-matching and matching input. After the clicks it checks
 * the error line, the option's showErrorMessage flag and the collected list.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An expanded payment option's input: proceed passes it on only when it matches the option's regex. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ExpandablePaymentsViewTest {

    @Test
    fun proceedChecksTheInputAgainstTheRegex() {
        val valid = ArrayList<ExpandablePaymentOption>()
        val view = ExpandablePaymentsView(RuntimeEnvironment.getApplication())
        view.listener = object : ExpandablePaymentsView.ExpandablePaymentOptionListener {
            override fun onValidOptionEntered(option: ExpandablePaymentOption) { valid += option }
        }
        // The regex wants word characters or dots, one @, then word characters only: asha.k@bank
        // matches, while no-at-sign has no @ and fails.
        val option = ExpandablePaymentOption("UPI", "upi", "upi", "Pay by UPI", "^[\\w.]+@\\w+$").apply { showExpanded = true }
        view.setData(option)
        // single() fails the test if the view's direct children hold no Button or more than one.
        val proceed = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<Button>().single()

        // Empty input and a non-matching one show the error line and pass nothing on.
        proceed.performClick()
        assertEquals(View.VISIBLE, view.errorView.visibility)
        view.getInputField().setText("no-at-sign")
        proceed.performClick()
        assertTrue(option.showErrorMessage)
        assertTrue(valid.isEmpty())

        view.getInputField().setText("asha.k@bank")
        proceed.performClick()
        // The matching click hides the error line that the earlier clicks showed, and the option
        // reaches the listener exactly once.
        assertEquals(View.GONE, view.errorView.visibility)
        assertEquals(listOf(option), valid)
    }
}
