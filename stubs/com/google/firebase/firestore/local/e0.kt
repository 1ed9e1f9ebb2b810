// Stands in for Firestore's SQLite mutation queue under its shrunk name (e0): g reads a stored batch row
// (its id and its encoded bytes); with no Firestore model served, the batch is kept as that pair.
package com.google.firebase.firestore.local

class e0 {
    fun g(batchId: Int, bytes: ByteArray): Pair<Int, ByteArray> = Pair(batchId, bytes)
}
