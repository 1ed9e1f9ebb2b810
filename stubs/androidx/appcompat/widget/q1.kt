// Stands in for an AppCompat widget helper under its shrunk name (q1) whose c the merged code posts; its one step (c) is a plain switch with nothing drawn.
package androidx.appcompat.widget

open class q1 {
    open fun c(show: Boolean) {
    }
}
