// Stands in for kotlinx.coroutines channel types under the short names a code shrinker gave them (d_2 a channel).
package kotlinx.coroutines.channels

typealias d_2<E> = Channel<E>
