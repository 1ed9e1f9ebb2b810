/*
 * Process-wide singleton holding cart items keyed by item id, the event bus, and a mode-0 observer
 * that refills that map.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.ordering.data.OrderItem
import com.zomato.commons.events.EventBus

object HomeSharedState {
    val cartItemsByItemId: HashMap<String, ArrayList<OrderItem>> = HashMap()
    val eventBus = EventBus
    val cartObserver = SharedCartEventObserver(0)
}
