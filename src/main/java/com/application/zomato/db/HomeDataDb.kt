/*
 * Opens the home page's SQLite cache through one shared helper, created lazily under a lock, and
 * hands out a DAO whose only operation empties the table.
 */
package com.application.zomato.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The home page's cached data (one table, home_data, of rows kept by id). */
class HomeDataDb private constructor(context: Context) : SQLiteOpenHelper(context, "home_data.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE home_data (id TEXT PRIMARY KEY, data TEXT)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun homeDataDao(): HomeDataDao = HomeDataDao(this)

    companion object {
        @Volatile
        private var instance: HomeDataDb? = null

        @JvmStatic
        fun getInstance(context: Context): HomeDataDb =
            instance ?: synchronized(this) { instance ?: HomeDataDb(context.applicationContext).also { instance = it } }
    }
}

class HomeDataDao(private val db: HomeDataDb) {
    /**
     * Deletes every row and returns how many were removed.
     */
    fun deleteAll(): Int = db.writableDatabase.delete("home_data", null, null)
}
