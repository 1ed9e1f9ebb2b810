// Stands in for Guava's ListenableFuture under its shrunk name (p).
package com.google.common.util.concurrent

typealias p<V> = ListenableFuture<V>
