/*
 * Acts on each observed value according to eventType. Type 0 syncs an OrderItem from a
 * CommonsEvent into InstantCartManagerImpl, can ask for an inventory recheck, and then notifies
 * cart listeners. Type 1 re-posts a customisation result on the EventBus, and any other type only
 * logs a message.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequest
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequestItemDTo
import com.library.zomato.ordering.utils.OrderingEventKeys
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.ui.atomiclib.utils.ListUtils2
import kotlinx.coroutines.GlobalScope

class EventObserver(val eventType: Int) : Observer<Any?> {

    override fun onChanged(obj: Any?) {
        when (eventType) {
            0 -> {
                // A value of another type throws ClassCastException here; a payload that is not an
                // OrderItem skips the update but still reaches notifyCartChanged below.
                val event = obj as CommonsEvent
                (event.payload as? OrderItem)?.apply {
                    // Keeps total_cost equal to unit_cost times quantity; for example, unit 50 and
                    // quantity 3 with a stored total of 100 becomes 150.
                    if (unit_cost * quantity != total_cost) {
                        total_cost = unit_cost * quantity
                    }

                    // A quantity of zero removes the whole entry for item_id rather than storing
                    // an empty line.
                    if (quantity == 0) {
                        InstantCartManagerImpl.cartItems.remove(item_id)
                    } else {
                        // Only re-check inventory when the quantity goes up
                        if (InstantCartManagerImpl.isInventoryCheckEnabled
                            && quantity > ListUtils2.getItemAt(
                                0,
                                InstantCartManagerImpl.cartItems[item_id]
                            )?.quantity ?: 0
                        ) {
                            // The check above reads the previously stored quantity, or 0 if
                            // absent, so it must run before cartItems is overwritten below; stored
                            // 2 and new 3 fetches, while new 2 does not.
                            val itemId = item_id
                            InstantCartManagerImpl.inventoryFetcher.fetchInventory(GlobalScope, itemId, MenuInventoryRequest(
                                mutableListOf(
                                    MenuInventoryRequestItemDTo(
                                        itemId,
                                        quantity
                                    )
                                ),
                                InstantCartManagerImpl.restaurantId,
                                "instant"
                            ))
                        }
                        InstantCartManagerImpl.updateItem(this)
                        // Each item_id maps to a list holding only the latest OrderItem, which
                        // replaces any earlier entry.
                        InstantCartManagerImpl.cartItems[item_id] = arrayListOf(this)
                    }
                }
                InstantCartManagerImpl.notifyCartChanged()
            }

            1 -> {
                val event = obj as CustomiseItemSelectResultModel
                // The result is re-posted unchanged under the customiseItemSelectResult key for
                // EventBus subscribers.
                EventBus.post(
                    CommonsEvent(
                        OrderingEventKeys.customiseItemSelectResult,
                        event
                    )
                )
            }

            else -> {
                OrderTrackingSDK.getClientHandler().crashLogger.logMessage("Testing crash fix")
            }
        }
    }
}
