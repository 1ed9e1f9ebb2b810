/*
 * Runs the cart DAO against an in-memory QuickDeliveryDatabase. Rows are inserted with raw SQL, so
 * only the DAO's update and read methods are under test. Each update must change only the product
 * whose id is passed: quantity 3 and merchant null for product 1, merchant 77 for product 2, and
 * the other fields keep their inserted values.
 */
package com.daldelia.quickdelivery.service.database.cart

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.daldelia.quickdelivery.service.database.QuickDeliveryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The quick-delivery cart store, on a Room database in memory. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CartDaoImplTest {

    /**
     * JUnit makes a new test-class instance for each test, so each test gets a fresh database;
     * allowMainThreadQueries lets the DAO run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), QuickDeliveryDatabase::class.java)
        .allowMainThreadQueries().build()

    private fun add(productId: Int, name: String, quantity: Int) {
        // Every inserted row has merchant_id 5, unavailable_quantity 0 and price 40.5; unit is
        // never set.
        db.openHelper.writableDatabase.insert("cart", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
            put("product_id", productId); put("merchant_id", 5); put("product_name", name)
            put("quantity", quantity); put("unavailable_quantity", 0); put("price", 40.5)
        })
    }

    @Test
    fun quantityAndMerchantChangeOnlyTheirProduct() = runBlocking {
        add(1, "Milk", 1)
        add(2, "Bread", 2)
        val dao = db.cartDao()
        // The new value comes first and the product id second, as the assertions on product 1
        // show.
        dao.setQuantity(3, 1)
        dao.setMerchant("77", 2)
        dao.setMerchant(null, 1)
        val items = dao.getCartItems().associateBy { it.productId }
        assertEquals(3, items.getValue(1).quantity)
        assertNull(items.getValue(1).merchantId)
        assertEquals(2, items.getValue(2).quantity)
        // The merchant is passed as the string "77" and read back as the number 77.
        assertEquals(77, items.getValue(2).merchantId)
        assertEquals("Bread", items.getValue(2).productName)
        assertEquals(40.5, items.getValue(2).price!!, 0.0)
        // The unit column was never written, so it reads back as null.
        assertNull(items.getValue(2).unit)
    }
}
