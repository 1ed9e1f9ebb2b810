/*
 * Prices carts through CartRepoImpl, whose MenuCartSharedModelImpl store holds the selected items
 * keyed by item id. buildCart and calculateCart send the cart to the server that AppServerRule
 * runs. The priced answer arrives as a Resource in calculateCartLiveData, while
 * calculateCartLoadingLiveData reports the loading state. AppServer.received shows what the server
 * got, and AppServer.state shows what it kept.
 */
package com.library.zomato.ordering.menucart.repo

import android.os.Looper
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.zomato.commons.network.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.AppServerRule

/** Building and pricing the cart through CartRepoImpl and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CartRepoImplTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * The first constructor argument, 42, is what the repo sends as res_id and what the server
     * keys its cart under, as "cart.42".
     */
    private fun store(): MenuCartSharedModelImpl = MenuCartSharedModelImpl(
        MenuCartInitModel(42, OrderType.DELIVERY, false, 0, 0, "test", false, false, true, false, false, null,
            null, null, false, "₹", "INR", false, DeliveryFlowType.DEFAULT, 1, null, null, null)
    )

    private fun dish(id: String, quantity: Int, unitCost: Double) = OrderItem().apply {
        item_id = id
        this.quantity = quantity
        unit_cost = unitCost
    }

    /**
     * Returns the first answer that is neither null nor LOADING, and only when the loading flag's
     * first value is false. This way, an answer left from an earlier call is not taken while a new
     * one is still loading. It throws "no cart answer" after 10 s.
     */
    private fun awaitResult(repo: CartRepoImpl): Resource<CalculateCart> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = repo.calculateCartLiveData.value
            if (value != null && value.status != Resource.Status.LOADING && repo.calculateCartLoadingLiveData.value?.first == false) return value
            Thread.sleep(10)
        }
        throw AssertionError("no cart answer")
    }

    @Test
    fun addedItemsArePricedAndHeldByTheServer() {
        val store = store()
        store.selectedItems["11"] = arrayListOf(dish("11", 2, 120.0))
        store.selectedItems["12"] = arrayListOf(dish("12", 1, 80.0))
        val repo = CartRepoImpl(store)

        repo.buildCart(false)
        val priced = awaitResult(repo)

        assertEquals(Resource.Status.SUCCESS, priced.status)
        val order = priced.data!!.order!!
        // 2 × 120 + 1 × 80 = 320 for the order, and 240 for item 11 alone.
        assertEquals(320.0, order.total[0].total_cost, 0.001)
        assertEquals(240.0, order.dishes.first { it.item_id == "11" }.total_cost, 0.001)
        assertEquals("42", AppServer.received.last().form["res_id"])
        // The server keeps one entry per dish, two here.
        assertEquals(2, (AppServer.state["cart.42"] as com.google.gson.JsonArray).size())
        assertTrue(repo.isCartBuilt)
    }

    @Test
    fun aBuildThatAlsoAsksForTheMenuPricesTheCartWhenTheAnswerHasNoMenu() {
        val store = store()
        store.selectedItems["11"] = arrayListOf(dish("11", 1, 120.0))
        val repo = CartRepoImpl(store)

        // With true the build still ends in SUCCESS.
        repo.buildCart(true)

        assertEquals(Resource.Status.SUCCESS, awaitResult(repo).status)
    }

    @Test
    fun anEmptiedCartIsAnErrorThatKeepsTheLastPricedCart() {
        val store = store()
        store.selectedItems["11"] = arrayListOf(dish("11", 1, 120.0))
        val repo = CartRepoImpl(store)
        repo.buildCart(false)
        awaitResult(repo)

        // Setting the only dish to 0 units empties the cart while its entry stays in
        // selectedItems.
        store.selectedItems["11"]!![0].quantity = 0
        repo.buildCart(false)
        val result = awaitResult(repo)

        assertEquals(Resource.Status.ERROR, result.status)
        // The error keeps the previously priced cart, 1 × 120, as its data, and the server no
        // longer holds a cart for 42.
        assertEquals(120.0, result.data!!.order!!.total[0].total_cost, 0.001)
        assertEquals(null, AppServer.state["cart.42"])
    }

    @Test
    fun aCartChangeIsPricedThroughCalculateCartAndAnEmptyOrderPostsEmpty() {
        val store = store()
        store.selectedItems["11"] = arrayListOf(dish("11", 3, 50.0))
        val repo = CartRepoImpl(store)
        // Applied voucher codes go out as voucher_code in the calculate request.
        repo.appliedVoucherCodes.add("SAVE10")

        repo.calculateCart(showFullLoader = true, source = "add_item")
        val priced = awaitResult(repo)

        assertEquals(150.0, priced.data!!.order!!.total[0].total_cost, 0.001)
        val sent = AppServer.received.last()
        assertEquals("/order/cart/calculate", sent.path)
        assertEquals("SAVE10", sent.form["voucher_code"])
        assertEquals("add_item", sent.form["source"])
        // The order manager's utility holds the same priced order, 3 × 50 = 150.
        assertEquals(150.0, repo.orderManager.utility.order.total[0].total_cost, 0.001)

        store.selectedItems.clear()
        // Counting requests before the call shows that an empty cart is answered locally:
        // emptyOrderLiveData fires once and nothing reaches the server.
        val requests = AppServer.received.size
        var empties = 0
        repo.emptyOrderLiveData.observeForever { empties++ }
        repo.calculateCart()
        shadowOf(Looper.getMainLooper()).idle()
        // The empty event may arrive after the idle, so the loop waits up to 5 s for it.
        val end = System.currentTimeMillis() + 5_000
        while (empties == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, empties)
        assertEquals(requests, AppServer.received.size)
    }
}
