/*
 * Implements the cart store over Room. The two updates reuse shared statements, and each call
 * hands its work to a callable run by CoroutinesRoom: reads run without a transaction, updates
 * inside one.
 */
package com.daldelia.quickdelivery.service.database.cart

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import android.os.CancellationSignal

/** The cart store over Room, as Room's compiler would write it: each call runs one of the callables. */
class CartDaoImpl(@JvmField val database: RoomDatabase) : CartDao {

    /**
     * A shared statement compiles its query once and is reused by later updates.
     */
    @JvmField
    val setQuantityStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "UPDATE cart SET quantity = ? WHERE product_id = ?"
    }

    @JvmField
    val setMerchantStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "UPDATE cart SET merchant_id = ? WHERE product_id = ?"
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getCartItems(): List<CartItemEntity> {
        // The query takes no arguments, so it is acquired with 0 bind slots.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cart", 0)
        // The cancellation signal lets a cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), GetCartItemsCallable(this, query)) as List<CartItemEntity>
    }

    override suspend fun setMerchant(merchantId: String?, productId: Int) {
        CoroutinesRoom.execute(database, true, SetMerchantCallable(this, merchantId, productId))
    }

    override suspend fun setQuantity(quantity: Int, productId: Int) {
        CoroutinesRoom.execute(database, true, SetQuantityCallable(this, quantity, productId))
    }
}
