package androidx.camera.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.local.TargetData
import com.google.firebase.firestore.local.i_2
import com.google.firebase.firestore.util.Assert

/** Runs one of several posted steps, chosen by [kind], on [first] and [second]. */
class b_2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // 5: a snapping row laid out again at its position once its centre zoom has measured
            // its cards; a row with no linear layout manager is left as it is.
            5 -> (first as LinearLayoutManager?)?.scrollToPositionWithOffset(second as Int, 0)
            // 1: Firestore's local store releases a target (the sync engine's stopListening, merged o case 21): the
            // references its local views held through it go first, then the target and its data.
            1 -> {
                val localStore = first as i_2
                val targetId = second as Int
                val targetData = localStore.j.get(targetId)
                Assert.hardAssert(targetData != null, "Tried to release nonexistent target: %s", targetId)
                for (key in localStore.h.removeReferencesForId(targetId)) {
                    localStore.a.referenceDelegate.removeReference(key)
                }
                targetData.a?.let { localStore.a.referenceDelegate.removeTarget(TargetData(it)) }
                localStore.j.remove(targetId)
            }
        }
    }
}
