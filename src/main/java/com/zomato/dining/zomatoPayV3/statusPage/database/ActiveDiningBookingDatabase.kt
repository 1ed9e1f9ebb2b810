/*
 * Keeps one SQLite file, active_dining_bookings.db at schema version 1, with a single table of
 * text id and data columns. Callers get the one shared helper from getInstance and a DAO from
 * activeDiningBookingDao, whose deleteAll clears every row.
 */
package com.zomato.dining.zomatoPayV3.statusPage.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The active dining bookings the status page shows (one table, active_dining_bookings, of rows kept by id). */
class ActiveDiningBookingDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "active_dining_bookings.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE active_dining_bookings (id TEXT PRIMARY KEY, data TEXT)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun activeDiningBookingDao(): ActiveDiningBookingDao = ActiveDiningBookingDao(this)

    companion object {
        @Volatile
        private var instance: ActiveDiningBookingDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): ActiveDiningBookingDatabase =
            instance ?: synchronized(this) { instance ?: ActiveDiningBookingDatabase(context.applicationContext).also { instance = it } }
    }
}

class ActiveDiningBookingDao(private val db: ActiveDiningBookingDatabase) {
    /**
     * Returns the count of rows removed; the null where clause matches every row.
     */
    fun deleteAll(): Int = db.writableDatabase.delete("active_dining_bookings", null, null)
}
