// Stands in for Firestore's local store under its shrunk name (i_2): b is its persistence, which start opens; a_2 is a target allocation result.
// a runs its writes and keeps the written mutation batches, i keeps the targets listened to, l hands out target ids.
package com.google.firebase.firestore.local

import com.google.firebase.firestore.model.mutation.f_2
import java.util.function.Supplier

class i_2(@JvmField val b: Persistence) {
    interface Persistence {
        fun start()
    }

    @JvmField val a = Transactions()
    @JvmField val i = TargetCache()
    /** Target ids are even: they start at 2 and advance by 2. */
    @JvmField val l = com.google.firebase.firestore.core.s(2)

    /** A target allocation: b the id given, a the target data made for it. */
    class a_2 {
        @JvmField var a: c1? = null
        @JvmField var b: Int = 0
    }

    class Transactions {
        /** The written mutation batches, by batch id (from 1). */
        @JvmField val batches = LinkedHashMap<Int, List<f_2>>()
        private val sequenceNumbers = SequenceNumbers()

        /** Runs [task] as the transaction named [action]; this store is in memory, so at once. */
        fun <T> j(action: String, task: Supplier<T>): T = task.get()

        fun f(): SequenceNumbers = sequenceNumbers
    }

    /** a is the sequence number that new targets are listened at. */
    class SequenceNumbers {
        @JvmField var current: Long = 0
        fun a(): Long = current
    }

    class TargetCache {
        /** The targets listened to, by target id. */
        @JvmField val targets = HashMap<Int, c1>()

        fun d(targetData: c1) {
            targets[targetData.b] = targetData
        }
    }
}
