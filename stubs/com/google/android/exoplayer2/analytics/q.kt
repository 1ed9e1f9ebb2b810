// Stands in for ExoPlayer's analytics listener under its shrunk name (q) with the callbacks the merged code calls (c, p, d0, t), and its event time (q.a_2).
package com.google.android.exoplayer2.analytics

interface q {
    fun c()

    fun p()

    fun d0()

    fun t()

    class a_2
}
