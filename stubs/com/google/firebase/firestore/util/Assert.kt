// Stands in for Firestore's internal assertions: a broken invariant throws an AssertionError with the formatted message.
package com.google.firebase.firestore.util

object Assert {
    @JvmStatic
    fun hardAssert(condition: Boolean, format: String, vararg args: Any?) {
        if (!condition) throw AssertionError(String.format(format, *args))
    }

    /** The same check under its shrunk name. */
    @JvmStatic
    fun b(condition: Boolean, format: String, vararg args: Any?) = hardAssert(condition, format, *args)
}
