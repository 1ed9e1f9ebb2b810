package com.daldelia.quickdelivery.service.database.cart

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.MutableLiveData
import com.daldelia.quickdelivery.service.database.QuickDeliveryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** The quick-delivery cart: its items as last read from the store, and changes of a product's quantity. */
class CartRepository(private val database: QuickDeliveryDatabase) {

    val cartItems = MutableLiveData<List<CartItemEntity>>(emptyList())

    /** Changes run one at a time, in the order they were asked for. */
    private val changes = Mutex()

    suspend fun refresh(): List<CartItemEntity> = database.cartDao().getCartItems().also { cartItems.postValue(it) }

    /**
     * Sets [item]'s product to [quantity] in the cart: a product not there yet is added as [item],
     * and a quantity of 0 or less takes it out.
     */
    suspend fun setQuantity(item: CartItemEntity, quantity: Int): Unit = changes.withLock { withContext(Dispatchers.IO) {
        val inCart = database.cartDao().getCartItems().any { it.productId == item.productId }
        val db = database.openHelper.writableDatabase
        when {
            quantity <= 0 -> if (inCart) db.delete(CartItemEntity.TABLE, "product_id = ?", arrayOf<Any>(item.productId))
            inCart -> database.cartDao().setQuantity(quantity, item.productId)
            else -> db.insert(CartItemEntity.TABLE, SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                put("product_id", item.productId)
                put("merchant_id", item.merchantId)
                put("product_name", item.productName)
                put("quantity", quantity)
                put("unavailable_quantity", item.unavailableQuantity)
                put("price", item.price)
                put("mrp", item.mrp)
                put("unit", item.unit)
                put("inventory", item.inventory)
                put("image_url", item.imageUrl)
                put("add_timestamp", System.currentTimeMillis().toString())
            })
        }
        refresh()
    } }
}
