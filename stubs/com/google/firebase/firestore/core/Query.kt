// Stands in for Firestore's query (Firestore isn't served): c tells whether a document matches it, e is its target.
package com.google.firebase.firestore.core

import com.google.firebase.firestore.model.MutableDocument

fun interface Query {
    fun c(document: MutableDocument): Boolean

    fun e(): Target = Target(this)
}
