// Stands in for Firestore's local store under its shrunk name (i_2): b is its persistence, which start opens; a_2 is a target allocation result.
// Its parts, handed in by whoever builds the store: c the mutation queue, d the overlay cache, e the remote
// document cache, f the local documents view; a runs its transactions, and b(user) switches it to a user.
package com.google.firebase.firestore.local

import com.google.firebase.firestore.auth.c_2
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.h_2
import com.google.firebase.firestore.model.mutation.MutationBatch
import com.google.protobuf.ByteString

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

    @JvmField val a = Transactions()

    /** The user whose writes the store holds. */
    @JvmField var user: c_2? = null

    fun b(user: c_2) {
        this.user = user
    }

    class Transactions {
        /** Runs [task] as the transaction named [action]; this store is in memory, so at once. */
        fun k(action: String, task: Runnable) = task.run()
    }

    class a_2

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

    /** d drops the overlays a batch id left. */
    interface OverlayCache {
        fun d(batchId: Int)
    }

    /** a reads a document (a missing one when none is kept), f keeps one at a read time, getAll reads many. */
    interface RemoteDocumentCache {
        fun a(key: h_2): MutableDocument

        fun f(document: MutableDocument, readTime: Long)

        fun getAll(keys: Iterable<h_2>): Map<h_2, MutableDocument>
    }

    /** a is the remote document cache it reads, g recomputes the overlays of documents, b the local view of keys. */
    interface LocalDocumentsView {
        val a: RemoteDocumentCache

        fun g(documents: Map<h_2, MutableDocument>)

        fun b(keys: Iterable<h_2>): Map<h_2, MutableDocument>
    }
}
