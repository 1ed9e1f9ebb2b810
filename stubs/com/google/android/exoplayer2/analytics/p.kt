// Stands in for ExoPlayer's default analytics collector under its shrunk name (p): H is the current event time, M queues an event (by id) for every listener of its listener set f, which f.d() then delivers; e its event times by event id.
package com.google.android.exoplayer2.analytics

import android.util.SparseArray
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.j_2

open class p {
    @JvmField
    val f = j_2()

    @JvmField
    val e = SparseArray<AnalyticsListener.EventTime>()

    open fun H(): q.a_2 = q.a_2()

    open fun M(eventTime: q.a_2, eventId: Int, event: ListenerSet.Event<Any?>) {
        val listeners = f.listeners.toList()
        f.pending.add(Runnable { listeners.forEach { event.invoke(it) } })
    }
}
