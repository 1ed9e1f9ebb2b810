// Stands in for lifecycle's LifecycleObserver under its shrunk name (p), the marker that a fragment implements.
package androidx.lifecycle

typealias p = LifecycleObserver
