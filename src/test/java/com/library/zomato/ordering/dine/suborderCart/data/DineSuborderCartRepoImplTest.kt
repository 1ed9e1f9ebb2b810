/*
 * Drives DineSuborderCartRepoImpl through handleActionResult, handleActionRequest and
 * handleActionError, checking the page model each returns and the RvItemUpdate batches it pushes
 * to the items listener. The repo keeps order state between calls, so each test first loads a page
 * with an Updated result and then sends requests or errors against it. The loader height provider
 * answers 120 for any range.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.commons.cart.DineLoaderHeightProvider
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderData
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartActionError
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartActionRequest
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartActionResult
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartItemsListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.zomato.android.zcommons.utils.RvItemUpdate
import com.zomato.ui.lib.snippets.GenericCartButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The suborder cart reduces each request, server page and error to its next page model. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DineSuborderCartRepoImplTest {

    /**
     * Each batch the repo pushes is appended, so updates.last() is the latest batch.
     */
    private val updates = ArrayList<List<RvItemUpdate>>()
    private val repo = DineSuborderCartRepoImpl(
        object : DineLoaderHeightProvider {
            override fun getLoaderHeight(startIndex: Int, endIndex: Int) = 120
        },
        object : DineSuborderCartItemsListener {
            override fun onItemsUpdated(items: List<RvItemUpdate>) { updates.add(items) }
        },
    )

    /**
     * An OrderItem with only item_id and quantity set.
     */
    private fun dish(id: String, count: Int) = OrderItem().apply { item_id = id; quantity = count }

    /**
     * A page whose updatedOrder holds the given dishes, with an empty cart button and an optional
     * order type.
     */
    private fun page(vararg items: OrderItem, orderType: Int? = null) = DineSuborderCartPageData(
        updatedOrder = items.toList(),
        bottomButton = GenericCartButton.GenericCartButtonData(),
        orderType = orderType,
    )

    @Test
    fun anUpdatedPageBuildsTheRowsAndQuantityChangesReachThemInPlace() {
        // A fresh page rebuilds the whole list, so all three update flags are set.
        val model = repo.handleActionResult(DineSuborderCartActionResult.Updated(page(dish("paneer", 1), dish("naan", 2))))
        // Only CartOrderItemData rows are dishes, and they keep the page's order.
        assertEquals(listOf("paneer", "naan"), model.rvItems.filterIsInstance<CartOrderItemData>().map { it.orderItem.item_id })
        // The special-instructions row closes the list.
        assertTrue(model.rvItems.last() is CartSpecialInstructionsData)
        assertTrue(model.updateRvItems && model.updateBottomButton && model.updateNitroOverlay)

        // naan is at index 1 and held at 2; AddItem raises it to 3, adding one to the held count
        // instead of taking the request's quantity.
        val afterAdd = repo.handleActionRequest(DineSuborderCartActionRequest.AddItem(dish("naan", 2)))
        assertEquals(3, (afterAdd.rvItems[1] as CartOrderItemData).orderItem.quantity)

        // A dish that drops to zero leaves the list; the list was told the same updates.
        val afterRemove = repo.handleActionRequest(DineSuborderCartActionRequest.CartItemUpdate(dish("paneer", 0)))
        // paneer's row is gone, and the last update pushed for it is an ItemRemoved.
        assertEquals(listOf("naan"), afterRemove.rvItems.filterIsInstance<CartOrderItemData>().map { it.orderItem.item_id })
        assertTrue(updates.last().last() is RvItemUpdate.ItemRemoved)
        // The change went through the listener in place, so the page model does not ask for the
        // whole list to be resubmitted.
        assertFalse(afterRemove.updateRvItems)
        // The repo's own orderItems reflect the same removal.
        assertEquals(listOf("naan"), repo.orderItems.map { it.item_id })
    }

    @Test
    fun placingAnOrderTurnsTheStepperAndBannerOffAndAFailureTurnsThemBackOn() {
        repo.handleActionResult(DineSuborderCartActionResult.Updated(page(dish("paneer", 1))))

        repo.handleActionRequest(DineSuborderCartActionRequest.PlaceOrderButtonTap())
        // The place-order tap disables the stepper of the dish at position 0 with a single payload
        // update.
        assertEquals(RvItemUpdate.PayloadUpdate(0, CartOrderItemData.DisableStepperTapPayload), updates.last().single())

        val failed = repo.handleActionError(DineSuborderCartActionError.PlaceOrderError())
        // The failure re-enables that stepper with the matching payload.
        assertEquals(RvItemUpdate.PayloadUpdate(0, CartOrderItemData.EnableStepperTapPayload), updates.last().single())
        // Not prepaid: the pay button stays off after a failed order.
        assertFalse(failed.bottomButtonData!!.genericCartButtonData!!.isEnabled)
        // Both the button and its banner are flagged to be redrawn.
        assertTrue(failed.updateBottomButton && failed.updateCartButtonBanner)
    }

    @Test
    fun aServerErrorEmptiesThePageUnderTheErrorOverlayAndARefreshShowsALoader() {
        // Only a prepaid order (type 2) shows the refresh in its list.
        repo.handleActionResult(DineSuborderCartActionResult.Updated(page(dish("paneer", 1), orderType = 2)))
        // unknown matches no row, so the loader is appended at the end of the list.
        val refreshing = repo.handleActionRequest(DineSuborderCartActionRequest.RefreshPage(listOf("unknown")))
        assertTrue(refreshing.rvItems.last() is ZDineLoaderData)

        val error = repo.handleActionError(DineSuborderCartActionError.ServerError("Table closed"))
        // A server error gives overlay type 1, the error message as its no-content title, and an
        // empty list.
        assertEquals(1, error.nitroOverlayData.overlayType)
        assertEquals("Table closed", error.nitroOverlayData.noContentViewData.title)
        assertTrue(error.rvItems.isEmpty())
    }
}
