/*
 * Stores the aerobar's active orders in one SQLite table keyed by a text id, through one shared
 * helper built on first use whose DAO can clear every row.
 */
package com.zomato.android.zcommons.aerobar.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The active orders the aerobar shows (one table, active_orders, of rows kept by id). */
class ActiveOrderDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "active_orders.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE active_orders (id TEXT PRIMARY KEY, data TEXT)")

    /**
     * Upgrades leave the existing table and its rows as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun activeOrderDao(): ActiveOrderDao = ActiveOrderDao(this)

    companion object {
        @Volatile
        private var instance: ActiveOrderDatabase? = null

        // Reads the volatile field, then again under the lock, so concurrent first calls build one
        // helper; it holds the application context.
        @JvmStatic
        fun getInstance(context: Context): ActiveOrderDatabase =
            instance ?: synchronized(this) { instance ?: ActiveOrderDatabase(context.applicationContext).also { instance = it } }
    }
}

class ActiveOrderDao(private val db: ActiveOrderDatabase) {
    /**
     * Returns how many rows were deleted.
     */
    fun deleteAll(): Int = db.writableDatabase.delete("active_orders", null, null)
}
