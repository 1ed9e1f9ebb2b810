// Stands in for Firestore's SQLite persistence (Firestore is not served): p(sql) queries its database,
// o(sql, args) writes to it; b, c and d give a user's overlay cache, index manager and mutation queue,
// and f is the remote document cache; j(action, supplier) runs the supplier in one transaction. The queues,
// overlays and documents are kept in memory.
package com.google.firebase.firestore.local

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.firebase.firestore.auth.c_2
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.h_2
import com.google.firebase.firestore.util.Consumer
import com.google.firebase.firestore.util.g_2

class SQLitePersistence(private val db: SQLiteDatabase) {
    @JvmField
    val f = RemoteDocumentCache()
    private val queues = HashMap<String?, q0>()
    private val overlayCaches = HashMap<String?, OverlayCache>()
    private val indexManagers = HashMap<String?, IndexManager>()

    fun p(sql: String): Query = Query(db, sql)

    fun o(sql: String, vararg args: Any?) {
        db.execSQL(sql, args)
    }

    fun b(user: c_2): OverlayCache = overlayCaches.getOrPut(user.a) { OverlayCache() }

    fun c(user: c_2): IndexManager = indexManagers.getOrPut(user.a) { IndexManager() }

    fun d(user: c_2, indexManager: IndexManager): MutationQueue = queues.getOrPut(user.a) { q0() }

    /** Runs [supplier] in one transaction of the database ([action] names it) and gives its result. */
    fun <T> j(action: String, supplier: g_2<T>): T {
        db.beginTransaction()
        try {
            val result = supplier.get()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    /** A query of the database; d hands each row to its consumer. */
    class Query(private val db: SQLiteDatabase, private val sql: String) {
        fun d(consumer: Consumer<Cursor>) {
            db.rawQuery(sql, null).use { cursor ->
                while (cursor.moveToNext()) consumer.accept(cursor)
            }
        }
    }
}

/** A user's queue of local writes not yet acknowledged. */
interface MutationQueue

/** A local write batch: its id and the documents it changes (b). */
class MutationBatch(@JvmField val batchId: Int, private val keys: Set<h_2>) {
    fun b(): Set<h_2> = keys
}

/** A user's overlays: for each document, the id of the last batch that changes it. */
class OverlayCache {
    val overlays = HashMap<h_2, Int>()
}

/**
 * A user's query indexes: the collection groups to index, each with how far its documents were indexed, the least
 * recently updated first. No field index is kept here, so indexing documents writes no entries.
 */
class IndexManager {
    private val offsets = LinkedHashMap<String, FieldIndex.IndexOffset>()

    /** The collection group to index next, null when there is none. */
    fun b(): String? = offsets.keys.firstOrNull()

    /** How far [collectionGroup]'s documents were indexed; the start when never. */
    fun d(collectionGroup: String): FieldIndex.IndexOffset = offsets[collectionGroup] ?: FieldIndex.IndexOffset.NONE

    /** Indexes [documents]: with no field index there is no entry to write. */
    fun a(documents: ImmutableSortedMap<h_2, com.google.firebase.firestore.model.MutableDocument>) = Unit

    /** Records that [collectionGroup] is indexed up to [offset]; it goes to the back of the queue. */
    fun e(collectionGroup: String, offset: FieldIndex.IndexOffset) {
        offsets.remove(collectionGroup)
        offsets[collectionGroup] = offset
    }
}

/** A document read from the server (or a missing one). */
class MutableDocument(@JvmField val key: h_2)

/** The documents read from the server, by key. */
class RemoteDocumentCache {
    val documents = HashMap<h_2, MutableDocument>()

    /** Each of [keys], with its document or a missing one. */
    fun getAll(keys: Iterable<h_2>): Map<h_2, MutableDocument> = keys.associateWith { documents[it] ?: MutableDocument(it) }
}
