package com.library.zomato.ordering.utils

/** The EventBus event type of a menu item's allowed maximum quantity (payload: MenuItemMaxQuantityAllowedPayload). */
object MenuItemMaxQuantityAllowedEvent
