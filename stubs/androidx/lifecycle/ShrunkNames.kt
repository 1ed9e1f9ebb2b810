// Stands in for lifecycle's LifecycleObserver and LifecycleOwner under their shrunk names (p, q).
package androidx.lifecycle

typealias p = LifecycleObserver

typealias q = LifecycleOwner
