/*
 * Hosts GoldCartFragment in android.R.id.content of a visible AppCompatActivity. It drives the
 * fragment by writing Resource values straight into its view model's placeOrderLD, with no server
 * behind it. After each write the main looper is advanced so the fragment's observer runs. Each
 * result is then read from the fragment's binding, from the latest toast, or from whether the
 * activity is finishing. The second test does the same after a recreate, against the fragment and
 * view model that the rebuilt activity holds.
 */
package com.application.zomato.gold.newgold.cart.views

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import com.zomato.commons.network.Resource
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/** The gold cart page, drawn by its binding: a loading page shows its spinner, a failed order the payment failure. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GoldCartFragmentTest {

    @Test
    fun aFailedOrderTurnsTheLoadingPageToThePaymentFailure() {
        // The activity is made visible before the fragment is added, so the page is drawn into a
        // shown window.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume().visible().get()
        val fragment = GoldCartFragment()
        // commitNow attaches the fragment at once, so its binding exists before the looper is
        // advanced.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // idleFor moves the paused main looper on by 100 ms so work posted at start runs. After
        // that only the spinner shows: no list and no failure layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The binding is read once here, and the same object is checked again after the failure.
        val binding = fragment.binding!!
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        assertEquals(View.GONE, binding.recyclerView.visibility)
        assertEquals(View.GONE, binding.layoutPgFailure.root.visibility)

        // An error Resource on placeOrderLD swaps the spinner for the payment failure layout and
        // keeps the no-content view hidden.
        fragment.getGoldCartViewModel().placeOrderLD.value = Resource.error("Payment declined")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.GONE, binding.progressBar.visibility)
        assertEquals(View.VISIBLE, binding.layoutPgFailure.root.visibility)
        assertEquals(View.GONE, binding.noContentView.visibility)
    }

    @Test
    fun afterTheScreenTurnsAFailedOrderIsToldAndAPlacedOneClosesThePage() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume().visible()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, GoldCartFragment()).commitNow()
        // recreate rebuilds the activity. The fragment is found again by its container id, and its
        // view model is taken from that rebuilt fragment.
        controller.recreate()
        val fragment = controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as GoldCartFragment
        val vm = fragment.getGoldCartViewModel()
        // The cart model gets a payment instrument and a "499" pre-order request before any order
        // result is posted.
        vm.cartModel.paymentInstrument = PaymentInstrument("card1", "card")
        vm.cartModel.preOrderPaymentRequest = PreOrderPaymentRequest("499")

        // A success Resource whose data status is "failed" is shown as a toast carrying the
        // response's message.
        vm.placeOrderLD.value = Resource.success(GoldPlaceOrderResponse(GoldPlaceOrderResponse.PlaceOrderData(status = "failed", message = "Card declined")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Card declined", ShadowToast.getTextOfLatestToast())

        // A status of "success" finishes the host activity.
        vm.placeOrderLD.value = Resource.success(GoldPlaceOrderResponse(GoldPlaceOrderResponse.PlaceOrderData(status = "success")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
    }
}
