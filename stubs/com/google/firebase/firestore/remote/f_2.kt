// Stands in for Firestore's datastore constants under their shrunk name (Firestore is not served): d holds
// the response header names worth writing to the debug log.
package com.google.firebase.firestore.remote

object f_2 {
    @JvmField
    val d: Set<String> = setOf("date", "server", "content-type")
}
