package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A cart row showing one ordered item. The stepper payloads turn the row's quantity stepper on or
 * off without a full rebind.
 */
class CartOrderItemData(var orderItem: OrderItem) : UniversalRvData {
    object EnableStepperTapPayload

    object DisableStepperTapPayload
}
