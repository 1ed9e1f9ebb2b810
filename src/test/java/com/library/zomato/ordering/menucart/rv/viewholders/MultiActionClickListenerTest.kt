/*
 * Builds an offer-item sheet whose view model's FreebieRepo wraps a MenuCartSharedModelImpl, then
 * clicks MultiActionClickListener with case 2 to see how freebies land in the cart's
 * selectedItems. Each press sets exactly one of the three freebieLiveData flags and the repo's
 * freebieAvailedByUser before the click. The assertions then read the cart's keys and
 * freebieChangeEvent. The two tests check that a later pick swaps out the freebie added before it,
 * and that once a freebie has been taken out, a new pick is added without a replacement event.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The offer sheet's button (case 2) keeps the cart's freebie and the one recorded as selected in step. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MultiActionClickListenerTest {
    private val cart = MenuCartSharedModelImpl(
        MenuCartInitModel(42, OrderType.DELIVERY, false, 0, 0, "test", false, false, true, false, false, null,
            null, null, false, "₹", "INR", false, DeliveryFlowType.DEFAULT, 1, null, null, null)
    )
    private val sheet = OfferItemSelectionSheetFragment().apply {
        viewModel = OfferItemSelectionSheetViewModel(OfferItemSelectionSheetViewModel.FreebieRepo(cart), "cart", "menu", null)
    }
    /**
     * The !! holds because viewModel is assigned when the sheet is constructed above.
     */
    private val model get() = sheet.viewModel!!

    private fun freebie(id: String) = OrderItem().apply { item_id = id; item_name = "Free $id"; quantity = 1 }

    /** Presses the sheet's button with [flag] set for the freebie [picked]. */
    private fun press(flag: OfferItemSelectionSheetViewModel.() -> MutableLiveData<Boolean>, picked: OrderItem) {
        // Every flag is cleared first, so only the one chosen by [flag] is true when the click is
        // handled and a flag set by an earlier press does not carry over.
        listOf(model.freebieLiveDataA, model.freebieLiveDataB, model.freebieLiveDataC).forEach { it.value = false }
        model.flag().value = true
        model.repo.freebieAvailedByUser = picked
        // The tests assert right after this call without idling a looper, so the cart change is
        // expected to happen within the click itself.
        MultiActionClickListener(sheet, 2, null, null).onClick(View(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun aSwapTakesOutTheFreebieAddedBefore() {
        press({ freebieLiveDataC }, freebie("f1"))
        press({ freebieLiveDataA }, freebie("f2"))
        // f1 goes in under flag C, then f2 is picked under flag A. Only f2 is left, and the event
        // text names the outgoing freebie with its quantity (1) before the incoming one.
        assertEquals(setOf("f2"), cart.selectedItems.keys)
        assertEquals("1 x Free f1 replaced by Free f2", model.repo.freebieChangeEvent.value?.second)
    }

    @Test
    fun aRemovedFreebieIsNoLongerTheOneALaterPickReplaces() {
        val first = freebie("f1")
        press({ freebieLiveDataC }, first)
        // A second press with the same f1 object, under flag B, takes it back out, leaving the
        // cart empty.
        press({ freebieLiveDataB }, first)
        assertEquals(emptySet<String>(), cart.selectedItems.keys)
        press({ freebieLiveDataA }, freebie("f2"))
        assertEquals(setOf("f2"), cart.selectedItems.keys)
        // With f1 no longer in the cart there is nothing for f2 to replace, so no change event is
        // published.
        assertNull(model.repo.freebieChangeEvent.value)
    }
}
