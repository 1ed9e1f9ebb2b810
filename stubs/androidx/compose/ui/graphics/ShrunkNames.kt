// Stands in for Compose UI graphics types under their shrunk names (no renderer runs here): q a canvas, o a brush, s0 a shadow, u a colour of packed value.
package androidx.compose.ui.graphics

interface q

interface o

class s0

class u(val value: Long)
