/*
 * Checks MenuCartSharedModelImpl's cart arithmetic and line merging on a store held in a field.
 * JUnit creates a new test instance for each test, so each test gets an empty store.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shared menu state's cart rules: counts and subtotals (drop-off tracking reads them), and adding an item. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuCartStateRulesTest {

    private val store = MenuCartSharedModelImpl(
        MenuCartInitModel(5, OrderType.DELIVERY, false, 0, 0, "test", false, false, true, false, false, null,
            null, null, false, "₹", "INR", false, DeliveryFlowType.DEFAULT, 1, null, null, null)
    )

    /**
     * quantityCalculatedFree sets how many of the units are free, and choice_text tells lines of
     * one item apart.
     */
    private fun item(id: String, quantity: Int, unitCost: Double, free: Int = 0, choice: String? = null) = OrderItem().apply {
        item_id = id
        this.quantity = quantity
        unit_cost = unitCost
        quantityCalculatedFree = free
        choice_text = choice
    }

    @Test
    fun subtotalsCountFreeUnitsOnlyAfterDiscount() {
        store.selectedItems["1"] = arrayListOf(item("1", 3, 100.0, free = 1))
        store.selectedItems["2"] = arrayListOf(item("2", 1, 50.0, free = 2))
        // The count includes free units: 3 + 1 = 4. The local subtotal also ignores them: 3 × 100
        // + 1 × 50 = 350. The discounted subtotal is (3 − 1) × 100 + 0 × 50 = 200, because item
        // 2's two free units exceed its one ordered unit.
        assertEquals(4, store.getCartItemCount(store.selectedItems))
        assertEquals(350.0, store.getLocalSubtotal(store.selectedItems), 0.0)
        // More free units than ordered never make an item cost less than nothing.
        assertEquals(200.0, store.getDiscountedSubtotal(store.selectedItems), 0.0)
    }

    @Test
    fun addingAnItemJoinsItsLineOnlyWithTheSameChoices() {
        store.addItemToCart(item("1", 1, 100.0, choice = "Large"))
        store.addItemToCart(item("1", 2, 100.0, choice = "Large"))
        // The Small line is added with quantity 0, yet the expected list holds it as 1.
        store.addItemToCart(item("1", 0, 100.0, choice = "Small"))
        val lines = store.selectedItems["1"]!!
        // Adding 1 and then 2 of Large gives one Large line of 3, while Small stays a separate
        // line.
        assertEquals(listOf("Large" to 3, "Small" to 1), lines.map { it.choice_text to it.quantity })
    }
}
