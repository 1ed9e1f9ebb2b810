// Stands in for Firestore's write results (Firestore isn't served): h_2 is a batch's result under its shrunk
// name (a the batch, b the commit version, c one result a mutation, d the stream token, e the acknowledged
// version of each document key, read by c: DocVersions.java); a batch holds its id a and its mutations d, whose keys b() gives;
// a mutation applies to its document a with its result through b; a result carries its transform results b.
package com.google.firebase.firestore.model.mutation

import com.google.firebase.firestore.model.MutableDocument
import com.google.protobuf.ByteString

class h_2(
    @JvmField val a: MutationBatch,
    @JvmField val b: Long,
    @JvmField val c: List<MutationResult>,
    @JvmField val d: ByteString?,
    @JvmField val e: DocVersions,
)

class MutationBatch(@JvmField val a: Int, @JvmField val d: List<Mutation>) {
    /** The keys the batch writes, in key order, each once. */
    fun b(): Set<com.google.firebase.firestore.model.h_2> = d.mapTo(sortedSetOf()) { it.a }
}

abstract class Mutation(@JvmField val a: com.google.firebase.firestore.model.h_2) {
    /** Applies this acknowledged mutation to the server's copy of its document. */
    abstract fun b(document: MutableDocument, result: MutationResult)
}

class MutationResult(@JvmField val b: List<Any?>)
