// Stands in for Firestore's local store under its shrunk name (i_2): b is its persistence, which start opens; a_2 is a
// target allocation result. Its parts, handed in by whoever builds the store: c the mutation queue, d the overlay
// cache, e the remote document cache, f the local documents view. [a] is the persistence whose reference delegate
// hears dropped documents, [h] the local views' references, [i] the target cache and [j] the targets held by id; [c]
// tells whether new target data is worth writing to the cache. [a] also runs the store's writes and keeps the written
// mutation batches and runs its transactions (k); [l] hands out target ids; b(user) switches the store to a user;
// [k] holds the target ids by target, and a(query, usePreviousResults) runs a query over the local documents.
package com.google.firebase.firestore.local

import android.util.SparseArray
import com.google.firebase.firestore.auth.c_2
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.h_2
import com.google.firebase.firestore.model.mutation.MutationBatch
import com.google.firebase.firestore.model.mutation.Overlay
import com.google.firebase.firestore.model.mutation.f_2
import com.google.protobuf.ByteString
import java.util.function.Supplier

class i_2(
    @JvmField val b: Persistence,
    @JvmField val c: MutationQueue,
    @JvmField val d: OverlayCache,
    @JvmField val e: RemoteDocumentCache,
    @JvmField val f: LocalDocumentsView,
) {
    interface Persistence {
        fun start()
    }

    /** The user whose writes the store holds. */
    @JvmField var user: c_2? = null

    fun b(user: c_2) {
        this.user = user
    }

    /**
     * f acknowledges a batch with the stream token, i removes a batch, a checks the queue's consistency,
     * j gives all its batches, g keeps the last stream token, start opens it.
     */
    interface MutationQueue {
        fun j(): List<MutationBatch>

        fun g(streamToken: ByteString?)

        fun start()

        fun f(batch: MutationBatch, streamToken: ByteString?)

        fun i(batch: MutationBatch)

        fun a()
    }

    /** d drops the overlays a batch id left; a gives up to count overlays of a collection group after a batch id. */
    interface OverlayCache {
        fun d(batchId: Int)

        fun a(sinceBatchId: Int, count: Int, collectionGroup: String): Map<h_2, Overlay>
    }

    /**
     * a reads a document (a missing one when none is kept), f keeps one at a read time, getAll reads many, e reads up
     * to limit documents of a collection group past an offset.
     */
    interface RemoteDocumentCache {
        fun a(key: h_2): MutableDocument

        fun e(collectionGroup: String, offset: FieldIndex.IndexOffset, limit: Int): MutableMap<h_2, MutableDocument>

        fun f(document: MutableDocument, readTime: Long)

        fun getAll(keys: Iterable<h_2>): Map<h_2, MutableDocument>
    }

    /**
     * a is the remote document cache it reads and c the overlay cache, g recomputes the overlays of documents, b the
     * local view of keys; f loads the overlays of the documents with keys, a(documents, overlays, changed) applies
     * the overlays to the documents, and c(query) gives the local documents that match a query.
     */
    interface LocalDocumentsView {
        val a: RemoteDocumentCache

        val c: OverlayCache

        fun f(overlays: Map<h_2, Overlay>, keys: Set<h_2>)

        fun a(documents: Map<h_2, MutableDocument>, overlays: Map<h_2, Overlay>, existenceChanged: Set<h_2>): Map<h_2, MutableDocument>

        fun c(query: com.google.firebase.firestore.core.Query): Map<h_2, MutableDocument>

        fun g(documents: Map<h_2, MutableDocument>)

        fun b(keys: Iterable<h_2>): Map<h_2, MutableDocument>
    }

    @JvmField val a = Transactions()
    @JvmField val h = ReferenceSet()
    @JvmField val i = TargetCache()
    @JvmField val j = SparseArray<c1>()
    @JvmField val k = HashMap<com.google.firebase.firestore.core.Target, Int>()

    /** The local documents that match [query], and the keys the server holds for its target (none before it is listened to). */
    fun a(query: com.google.firebase.firestore.core.Query, usePreviousResults: Boolean): QueryResult {
        val targetData = i.e(query.e())
        val remoteKeys = if (targetData != null) i.f(targetData.b) else h_2.c
        return QueryResult(f.c(query), remoteKeys)
    }

    /** A query's local documents ([a]) and its target's remote keys ([b]). */
    class QueryResult(@JvmField val a: Map<h_2, MutableDocument>, @JvmField val b: h_2.KeySet)
    /** Target ids are even: they start at 2 and advance by 2. */
    @JvmField val l = com.google.firebase.firestore.core.s(2)

    /** A target allocation: b the id given, a the target data made for it. */
    class a_2 {
        lateinit var a: c1
        @JvmField var b: Int = 0
    }

    /** The store's persistence: its reference delegate, its writes and the written mutation batches. */
    class Transactions : com.google.firebase.firestore.local.Persistence {
        override lateinit var referenceDelegate: ReferenceDelegate

        /** The written mutation batches, by batch id (from 1). */
        @JvmField val batches = LinkedHashMap<Int, List<f_2>>()
        private val sequenceNumbers = SequenceNumbers()

        /** Runs [task] as the transaction named [action]; this store is in memory, so at once. */
        fun <T> j(action: String, task: Supplier<T>): T = task.get()

        fun f(): SequenceNumbers = sequenceNumbers

        /** Runs [task] as the transaction named [action]; at once, as [j] does. */
        fun k(action: String, task: Runnable) = task.run()
    }

    /** a is the sequence number that new targets are listened at. */
    class SequenceNumbers {
        @JvmField var current: Long = 0
        fun a(): Long = current
    }

    /** Keeps the targets' data: d adds a target's, a updates it. */
    class TargetCache {
        /** The targets listened to, by target id. */
        @JvmField val targets = HashMap<Int, c1>()

        fun d(targetData: c1) {
            targets[targetData.b] = targetData
        }

        fun a(targetData: c1) {
            targets[targetData.b] = targetData
        }

        /** The keys the server holds for each target id. */
        @JvmField val matchingKeys = HashMap<Int, h_2.KeySet>()

        /** The data of the target [target], when it is listened to. */
        fun e(target: com.google.firebase.firestore.core.Target): c1? = targets.values.firstOrNull { it.a == target }

        /** The keys the server holds for [targetId]. */
        fun f(targetId: Int): h_2.KeySet = matchingKeys[targetId] ?: h_2.c
    }

    companion object {
        /** New data is written when either of its snapshot versions moved, or a change came with it. */
        @JvmStatic
        fun c(oldData: c1, newData: c1, change: Any?): Boolean =
            change != null || oldData.e != newData.e || oldData.f != newData.f
    }
}
