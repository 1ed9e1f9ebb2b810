// Stands in for Firestore's supplier under its shrunk name (g_2): get hands out a value.
package com.google.firebase.firestore.util

interface g_2<T> {
    fun get(): T
}
