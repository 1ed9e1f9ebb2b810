/*
 * Cart-related LiveData observer whose mode picks the action: mode 0 stores the emitted event's
 * order item in the shared map, and mode 1 re-posts a customisation result on the event bus.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.utils.ChangeCustomisationEvent
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus

class SharedCartEventObserver(private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val cartModel = value as CommonsEvent
                HomeSharedState.cartItemsByItemId.apply {
                    // The map is cleared on every event, so it holds at most one item; a payload
                    // that is not an order item, or has a null item id, leaves it empty.
                    clear()
                    (cartModel.payload as? OrderItem)?.let {
                        put(it.item_id ?: return@let, arrayListOf(it))
                    }
                }
            }
            1 -> {
                // A null result is still posted, wrapped with ChangeCustomisationEvent.
                EventBus.post(CommonsEvent(ChangeCustomisationEvent, value as CustomiseItemSelectResultModel?))
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            else -> {
            }
        }
    }
}
