// Stands in for a kotlinx.coroutines send channel under its shrunk name (l_2): h offers an element without suspending (trySend).
package kotlinx.coroutines.channels

interface l_2 : SendChannel<Any?> {
    fun h(element: Any?) {
        trySend(element)
    }
}
