// Stands in for Compose's text unit under its shrunk name (n), a packed value; c is the unspecified unit (no type, NaN value).
package androidx.compose.ui.unit

class n(val packedValue: Long) {
    companion object {
        val c: Long = java.lang.Float.floatToRawIntBits(Float.NaN).toLong()
    }
}
