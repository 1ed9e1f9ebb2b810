package com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.zomato.library.mediakit.model.Draft

/** Review drafts on the device, one a restaurant, user and experience; each call opens and closes the database. */
class DraftDBWrapper(context: Context) :
    SQLiteOpenHelper(context, "review_drafts.db", null, 1) {

    private val gson = Gson()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE drafts (res_id INTEGER, user_id INTEGER, experience TEXT, draft TEXT, " +
                "PRIMARY KEY (res_id, user_id, experience))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** The stored draft, or an empty one (resid 0) when there is none. */
    fun fetchDraft(resId: Int, userId: Int, experience: String?): Draft = try {
        readableDatabase.rawQuery(
            "SELECT draft FROM drafts WHERE res_id = ? AND user_id = ? AND experience = ?",
            arrayOf(resId.toString(), userId.toString(), experience ?: "")
        ).use { cursor ->
            if (cursor.moveToFirst()) gson.fromJson(cursor.getString(0), Draft::class.java) else Draft()
        }
    } finally {
        close()
    }

    fun getDraft(resId: Int, userId: Int, experience: String?): Draft = fetchDraft(resId, userId, experience)

    fun saveDraft(resId: Int, userId: Int, experience: String?, draft: Draft) {
        val values = ContentValues()
        values.put("res_id", resId)
        values.put("user_id", userId)
        values.put("experience", experience ?: "")
        values.put("draft", gson.toJson(draft))
        writableDatabase.insertWithOnConflict("drafts", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        close()
    }

    fun deleteDraft(resId: Int, userId: Int, experience: String?) {
        writableDatabase.delete(
            "drafts", "res_id = ? AND user_id = ? AND experience = ?",
            arrayOf(resId.toString(), userId.toString(), experience ?: "")
        )
        close()
    }
}
