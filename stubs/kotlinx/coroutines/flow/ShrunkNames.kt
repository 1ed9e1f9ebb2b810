// Stands in for kotlinx.coroutines flow types under the short names a code shrinker gave them (z a state flow, u a shared flow).
package kotlinx.coroutines.flow

typealias z<T> = StateFlow<T>

typealias u<T> = SharedFlow<T>
