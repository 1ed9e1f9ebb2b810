// Stands in for Firestore's function type (Firestore is not served): apply maps a value, such as a row of a query.
package com.google.firebase.firestore.util

interface Function<T, R> {
    fun apply(value: T): R
}
