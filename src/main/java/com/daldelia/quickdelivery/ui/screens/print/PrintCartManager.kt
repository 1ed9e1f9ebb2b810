package com.daldelia.quickdelivery.ui.screens.print

import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import com.daldelia.quickdelivery.service.database.cart.CartItemEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Puts print orders in the quick-delivery cart: the print product goes in as a cart item (as many
 * as its cart count allows), and the print's own settings are kept by product for the order.
 */
object PrintCartManager {

    /** The settings of a print in the cart. */
    data class PrintSettings(
        val printId: String?,
        val copies: Int,
        val orientation: String?,
        val color: String?,
        val side: String?,
    )

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The settings of each print in the cart, by its product id. */
    val printSettings = HashMap<Int, PrintSettings>()

    @JvmStatic
    fun addToCart(item: CartActionItem, printId: String?, copies: Int, orientation: String?, color: String?, side: String?) {
        val product = item.product
        val productId = product.skuId?.toIntOrNull() ?: return
        printSettings[productId] = PrintSettings(printId, copies, orientation, color, side)
        val entity = CartItemEntity(
            productId = productId,
            merchantId = null,
            productName = product.name,
            quantity = product.maxCartCount,
            unavailableQuantity = 0,
            price = product.price,
            mrp = product.mrp?.toDouble(),
            unit = product.variant,
            inventory = product.maxCartCount,
            imageUrl = null,
            addTimestamp = null,
            updationTimestamp = null,
        )
        scope.launch { QuickDeliveryLib.getCartRepository().setQuantity(entity, product.maxCartCount ?: 1) }
    }
}
