// Stands in for Firestore's local write step (Firestore is not served): it adds the mutations to the
// local store as the next batch and answers that batch's id and the keys of the documents it changes.
package androidx.camera.camera2.internal

import com.google.firebase.Timestamp
import com.google.firebase.firestore.local.e_2
import com.google.firebase.firestore.local.i_2
import com.google.firebase.firestore.model.mutation.f_2
import java.util.function.Supplier

class LocalWriteTask(
    private val localStore: i_2,
    private val keys: Set<Any?>,
    private val mutations: List<f_2>,
    private val localWriteTime: Timestamp,
) : Supplier<e_2> {
    override fun get(): e_2 {
        val batches = localStore.a.batches
        val batchId = (batches.keys.maxOrNull() ?: 0) + 1
        batches[batchId] = mutations.toList()
        return e_2(batchId, keys.toSet())
    }
}
