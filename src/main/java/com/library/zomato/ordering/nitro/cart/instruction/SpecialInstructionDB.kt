/*
 * Stores typed special instructions in one SQLite table of text rows keyed by a text id, through
 * one helper per process; callers reach it by getInstance, then specialInstructionDao, whose
 * deleteAll empties the table.
 */
package com.library.zomato.ordering.nitro.cart.instruction

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The cooking instructions the user typed per restaurant (one table, special_instructions, of rows kept by id). */
class SpecialInstructionDB private constructor(context: Context) : SQLiteOpenHelper(context, "special_instructions.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE special_instructions (id TEXT PRIMARY KEY, data TEXT)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun specialInstructionDao(): SpecialInstructionDao = SpecialInstructionDao(this)

    companion object {
        @Volatile
        private var instance: SpecialInstructionDB? = null

        // The unlocked read is the fast path, and the second read inside the lock stops two racing
        // first calls from each building a helper; it holds the application context, so no
        // Activity is kept alive.
        @JvmStatic
        fun getInstance(context: Context): SpecialInstructionDB =
            instance ?: synchronized(this) { instance ?: SpecialInstructionDB(context.applicationContext).also { instance = it } }
    }
}

class SpecialInstructionDao(private val db: SpecialInstructionDB) {
    fun deleteAll(): Int = db.writableDatabase.delete("special_instructions", null, null)
}
