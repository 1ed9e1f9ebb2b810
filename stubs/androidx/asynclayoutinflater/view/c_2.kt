// Stands in for a shrunk AndroidX type (c_2.e_2) that a merged callback class names among its interfaces; no line calls through it, so it has no members.
package androidx.asynclayoutinflater.view

class c_2 {
    interface e_2
}
