// Stands in for Compose's text decoration under its shrunk name (h_2).
package androidx.compose.ui.text.style

class h_2
