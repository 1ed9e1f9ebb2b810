// Stands in for members under the shrunk names the merged helpers call: DashMediaSource f; OnBackPressedDispatcher e and c (below).
package androidx.activity

// OnBackPressedDispatcher members under the shrunk names ComponentDialog calls (activity 1.2.4 has no platform
// back-invoked support): e is the platform's back-invoked dispatcher, c registers the
// dispatcher with it while any callback is enabled (and unregisters it otherwise).
private val backInvokedDispatchers = java.util.WeakHashMap<OnBackPressedDispatcher, android.window.OnBackInvokedDispatcher?>()
private val backInvokedCallbacks = java.util.WeakHashMap<OnBackPressedDispatcher, android.window.OnBackInvokedCallback>()

var OnBackPressedDispatcher.e: android.window.OnBackInvokedDispatcher?
    get() = backInvokedDispatchers[this]
    set(value) {
        backInvokedDispatchers[this] = value
    }

@androidx.annotation.RequiresApi(33)
fun OnBackPressedDispatcher.c() {
    val invoker = e ?: return
    val callback = backInvokedCallbacks.getOrPut(this) { android.window.OnBackInvokedCallback { onBackPressed() } }
    if (hasEnabledCallbacks()) {
        invoker.registerOnBackInvokedCallback(android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
    } else {
        invoker.unregisterOnBackInvokedCallback(callback)
    }
}

/** DashMediaSource.f: processes its current manifest (the served class keeps this step private), scheduling a refresh or not. */
fun com.google.android.exoplayer2.source.dash.DashMediaSource.f(scheduleRefresh: Boolean) {
    val method = com.google.android.exoplayer2.source.dash.DashMediaSource::class.java
        .getDeclaredMethod("processManifest", Boolean::class.javaPrimitiveType)
    method.isAccessible = true
    method.invoke(this, scheduleRefresh)
}
