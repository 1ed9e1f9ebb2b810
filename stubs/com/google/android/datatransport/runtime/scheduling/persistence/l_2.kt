// Stands in for the transport runtime's event store under its shrunk name (l_2): f records dropped
// log events on the real client-health store; l_2.a_2 is the store's row function (apply); l_2.f its
// events' encoding (proto), read where rows are mapped; l_2.b_2 is one metadata entry of an event (key a, value b).
package com.google.android.datatransport.runtime.scheduling.persistence

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

class l_2(private val healthStore: ClientHealthMetricsStore) {

    /** Counts [count] events of [logSource] as dropped for [reason]. */
    fun f(count: Int, reason: LogEventDropped.Reason, logSource: String) {
        healthStore.recordLogEventDropped(count.toLong(), reason, logSource)
    }

    companion object {
        /** The encoding the store's events are kept in. */
        @JvmField
        val f: Encoding = Encoding.of("proto")
    }

    class b_2(@JvmField val a: String, @JvmField val b: String)

    /** A function run over a query's result. */
    interface a_2<T, R> {
        fun apply(result: T): R
    }
}
