/*
 * Declares the quick-delivery Room database with the cart entity at schema version 1. Its
 * implementation creates and drops the cart table itself, hands out one shared cart store and
 * tracks changes to the cart table.
 */
package com.daldelia.quickdelivery.service.database

import androidx.room.Database
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.daldelia.quickdelivery.service.database.cart.CartDao
import com.daldelia.quickdelivery.service.database.cart.CartDaoImpl
import com.daldelia.quickdelivery.service.database.cart.CartItemEntity

/** The quick-delivery database: the cart. */
@Database(entities = [CartItemEntity::class], version = 1, exportSchema = false)
abstract class QuickDeliveryDatabase : RoomDatabase() {
    abstract fun cartDao(): CartDao
}

/** What Room's compiler would make of [QuickDeliveryDatabase]; Room's builder loads it by this name. */
@Suppress("ClassName")
class QuickDeliveryDatabase_Impl : QuickDeliveryDatabase() {

    /**
     * Built on first use and then shared, so every caller gets the same store for this database.
     */
    private val cartDao by lazy { CartDaoImpl(this) }

    override fun cartDao(): CartDao = cartDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 here matches the @Database version, and schema validation always reports the
        // schema as valid.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) = db.execSQL(CartItemEntity.CREATE_SQL)
            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `cart`")
            override fun onCreate(db: SupportSQLiteDatabase) {}
            // Sets up change tracking each time the database opens.
            override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, "quick_delivery_v1", "quick_delivery_v1")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * Only the cart table is tracked.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, HashMap(), HashMap(), CartItemEntity.TABLE)

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        // Removes every row but keeps the table.
        db.execSQL("DELETE FROM `cart`")
    }
}
