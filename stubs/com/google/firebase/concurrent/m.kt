// Stand-in for the shrunk helper `m` that the callers use to read a view's dimension in pixels.
package com.google.firebase.concurrent

import android.view.View

object m {
    /** [view]'s context's pixel offset of dimension [dimenRes]; [contextName] names the context for the null check. */
    @JvmStatic
    fun b(view: View, contextName: String, dimenRes: Int): Int {
        val context = checkNotNull(view.context) { contextName }
        return context.resources.getDimensionPixelOffset(dimenRes)
    }
}
