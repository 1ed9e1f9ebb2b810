// Stands in for Firestore's overlay (Firestore is not served): the local mutation (c) that the pending batches leave on
// a document (a, its key), and the id of the last of those batches (b).
package com.google.firebase.firestore.model.mutation

import com.google.firebase.firestore.model.h_2

class Overlay(private val largestBatchId: Int, private val mutation: f_2) {
    fun a(): h_2 = mutation.a

    fun b(): Int = largestBatchId

    fun c(): f_2 = mutation
}
