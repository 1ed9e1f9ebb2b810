/*
 * Feeds LocalOrderMaintainer four dishes through updateDishes, then reads getCleanedUpOrder. Its
 * Boolean argument turns the gold rule on or off, and the result is compared as
 * item_id:type:quantity strings.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.OrderItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order sent for pricing: free units split into their own typed entries, empty ones dropped. */
class LocalOrderMaintainerTest {

    /**
     * Builds an OrderItem whose total_cost is cost times quantity; setup adds the offer fields
     * each case needs.
     */
    private fun dish(id: String, quantity: Int, cost: Double, setup: OrderItem.() -> Unit = {}) = OrderItem().apply {
        item_id = id
        this.quantity = quantity
        unit_cost = cost
        total_cost = cost * quantity
        setup()
    }

    @Test
    fun freeUnitsAreSplitByTheFirstMatchingRuleAndSortedByCost() {
        val maintainer = LocalOrderMaintainer()
        maintainer.updateDishes(arrayListOf(
            dish("gold", 5, 100.0) { isGoldApplicable = true; quantityCalculatedFreeAfterGold = 2; itemType = "free_dish"; quantityCalculatedFree = 5 },
            dish("bogo", 3, 50.0) { offerData = BxgyOffer(1) },
            dish("allFree", 1, 10.0) { itemType = "free_dish"; quantityCalculatedFree = 1 },
            dish("gone", 0, 500.0),
        ))

        val withGold = maintainer.getCleanedUpOrder(true).dishes.map { "${it.item_id}:${it.type}:${it.quantity}" }
        // Gold has 5 units, 2 of them free after gold, giving 3 dish and 2 gold_dish. Bogo has 3
        // units under BxgyOffer(1), giving 2 dish and 1 bogo_dish. AllFree has no paid units, so
        // it gets no dish entry, and gone, with 0 units, is dropped.
        assertEquals(listOf("gold:dish:3", "gold:gold_dish:2", "bogo:dish:2", "bogo:bogo_dish:1", "allFree:free_dish:1"), withGold)

        // Without gold the gold dish falls to its free-dish rule, which covers all its units.
        val withoutGold = maintainer.getCleanedUpOrder(false).dishes.map { "${it.item_id}:${it.type}:${it.quantity}" }
        assertEquals(listOf("gold:free_dish:5", "bogo:dish:2", "bogo:bogo_dish:1", "allFree:free_dish:1"), withoutGold)
    }
}
