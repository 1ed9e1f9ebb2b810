/*
 * Keeps one process-wide SQLiteOpenHelper for locations.db, whose single table is created on first
 * open. getInstance builds it lazily with double-checked locking, keeping only the application
 * context. LocationDao writes through this helper.
 */
package com.zomato.library.locations.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The user's recent and saved locations (one table, locations, of rows kept by id). */
class ZLocationDB private constructor(context: Context) : SQLiteOpenHelper(context, "locations.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE locations (id TEXT PRIMARY KEY, data TEXT)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun locationDao(): LocationDao = LocationDao(this)

    companion object {
        @Volatile
        private var instance: ZLocationDB? = null

        @JvmStatic
        fun getInstance(context: Context): ZLocationDB =
            instance ?: synchronized(this) { instance ?: ZLocationDB(context.applicationContext).also { instance = it } }
    }
}

class LocationDao(private val db: ZLocationDB) {
    /**
     * Passing null arguments deletes every row; the return value is the count removed.
     */
    fun deleteAll(): Int = db.writableDatabase.delete("locations", null, null)
}
