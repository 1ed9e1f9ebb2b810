// Stands in for a Compose platform value under its shrunk name (e1).
package androidx.compose.ui.platform

interface e1
