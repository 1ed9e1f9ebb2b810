package com.daldelia.quickdelivery.base.tracking

import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData

/** The properties a product adds to an event. */
object ProductTrackingHelper {

    /** [product]'s id, name and price, with the [quantity] the event is about. */
    @JvmStatic
    fun getProductProperties(product: CalvizoModifyCartActionData.CartProduct, quantity: Int): Map<String, Any?> = mapOf(
        "product_id" to product.getProductId(),
        "product_name" to product.getName(),
        "price" to product.getPrice(),
        "quantity" to quantity,
    )
}
