/*
 * Declares the cart store: read all items, and set a product's merchant or quantity.
 */
package com.daldelia.quickdelivery.service.database.cart

/** The quick-delivery cart store. */
interface CartDao {
    suspend fun getCartItems(): List<CartItemEntity>

    suspend fun setMerchant(merchantId: String?, productId: Int)

    suspend fun setQuantity(quantity: Int, productId: Int)
}
