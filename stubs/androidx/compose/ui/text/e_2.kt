// Stands in for Compose's laid-out paragraph under its shrunk name (e_2); no renderer runs here, so painting (b) draws nothing.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.o
import androidx.compose.ui.graphics.q
import androidx.compose.ui.graphics.s0
import androidx.compose.ui.text.style.h_2

open class e_2 {
    open fun b(canvas: q?, brush: o?, alpha: Float, shadow: s0?, decoration: h_2?, drawStyle: Any?) {
    }
}
