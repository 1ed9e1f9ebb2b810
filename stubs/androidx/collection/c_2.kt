// Stands in for the shrunk holder (androidx.collection.c_2) of the app's flag that a GPS snapping fetch is running (l).
package androidx.collection

object c_2 {
    @JvmField
    var l: Boolean = false
}
