// Stands in for Compose runtime classes under the names the merged helpers use (no composition runs here): e1 a mutation policy, z0.b mutableStateOf, ParcelableSnapshotMutableState the state it makes, e_2 a composer (c ends its node, H and o end a group), Updater.b applies a value to the node, s0 the skippable updater of a composer.
package androidx.compose.runtime

interface e1

class ParcelableSnapshotMutableState(var value: Any?, val policy: e1?)

object z0 {
    fun b(value: Any?, policy: e1?): ParcelableSnapshotMutableState = ParcelableSnapshotMutableState(value, policy)
}

open class e_2 {
    /** Ends the current node; nothing is being composed here. */
    open fun c() {
    }

    /** Ends the current group; nothing is being composed here. */
    open fun H() {
    }

    /** Ends the current group; nothing is being composed here. */
    open fun o() {
    }
}

object Updater {
    /** Applies [value] to the composer's node through [block]. */
    fun b(composer: e_2, value: Any?, block: Function2<Any?, Any?, Any?>?) {
        block?.invoke(composer, value)
    }
}

class s0<T>(val composer: e_2?)
