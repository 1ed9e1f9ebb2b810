package com.library.zomato.ordering.dine.suborderCart.data

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.commons.cart.DineLoaderHeightProvider
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartActionError
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartActionMapper
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartActionRequest
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartActionResult
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartCurator
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartItemsListener
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper

/**
 * The suborder cart's state: the order's items, its instruction and the page model. Each request,
 * server result or error is reduced to the next page model, which becomes [currentPageModel].
 */
class DineSuborderCartRepoImpl(
    heightProvider: DineLoaderHeightProvider,
    itemsListener: DineSuborderCartItemsListener? = null,
    val curator: DineSuborderCartCurator = DineSuborderCartCurator(),
) {
    var currentPageModel = DineSuborderCartPageModel()
        private set

    /** Set from each full page: a prepaid order keeps its pay button's state on refreshes. */
    var isDineOrderFlowPrepaid = false

    val payloadCurator = DineSuborderCartPayloadCurator(DineSuborderCartActionMapper(curator, heightProvider))
    val payloadHandler = DineSuborderCartPayloadHandler(itemsListener)

    private val items = ArrayList<OrderItem>()
    val orderItems: List<OrderItem> get() = items

    var specialInstruction: String? = null
        private set

    fun handleActionRequest(request: DineSuborderCartActionRequest): DineSuborderCartPageModel =
        HandleActionRequestInvoker(request, this).invoke().also { currentPageModel = it }

    fun handleActionResult(result: DineSuborderCartActionResult): DineSuborderCartPageModel =
        HandleActionResultInvoker(result, this).invoke().also { currentPageModel = it }

    fun handleActionError(error: DineSuborderCartActionError): DineSuborderCartPageModel =
        HandleActionErrorInvoker(error, this).invoke().also { currentPageModel = it }

    /** One more of [item]: its quantity goes up by one, or it joins the order. */
    fun addItem(item: OrderItem) {
        val index = items.indexOfFirst { MenuCartHelper.isSameOrderItem(it, item) }
        if (index == -1) {
            items.add(item.copy().apply { quantity = maxOf(item.quantity, 1) })
        } else {
            items[index] = items[index].copy().apply { quantity += 1 }
        }
    }

    /** [item] as it now stands (its quantity); at zero it leaves the order. */
    fun updateItem(item: OrderItem) {
        val index = items.indexOfFirst { MenuCartHelper.isSameOrderItem(it, item) }
        when {
            index == -1 && item.quantity > 0 -> items.add(item.copy())
            index == -1 -> Unit
            item.quantity > 0 || item.isAlways_show_on_checkout -> items[index] = item.copy()
            else -> items.removeAt(index)
        }
    }

    fun setSpecialInstruction(instruction: String?) {
        specialInstruction = instruction
    }

    /** The order as the server last sent it; a page without one keeps the items held. */
    fun updateOrder(order: List<OrderItem>?) {
        order ?: return
        items.clear()
        order.forEach { items.add(it.copy()) }
    }

    fun getCartButtonData(pageData: DineSuborderCartPageData): DineGenericCartButtonData? =
        pageData.bottomButton?.let { DineGenericCartButtonData(it, null) }
}
