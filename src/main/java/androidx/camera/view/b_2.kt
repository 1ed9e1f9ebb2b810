package androidx.camera.view

import com.google.firebase.firestore.local.TargetData
import com.google.firebase.firestore.local.i_2
import com.google.firebase.firestore.util.Assert

/**
 * The merged ArgPairRunnable's step that releases a target of Firestore's local store (kind 1). It is MultiTaskViewRunnable under its
 * shrunk name, whose kind 1 does the same on the real-named local store stand-in; o's store is the shrunk-named `i_2`.
 */
class b_2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // 1: Firestore's local store releases a target (the sync engine's stopListening, merged ArgPairRunnable case 21): the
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
