// Stands in for Firestore's consumer callback (Firestore is not served): takes one value.
package com.google.firebase.firestore.util

fun interface Consumer<T> {
    fun accept(value: T)
}
