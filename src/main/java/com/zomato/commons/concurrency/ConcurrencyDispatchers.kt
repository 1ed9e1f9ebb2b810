package com.zomato.commons.concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Coroutine scopes for background work that outlives a screen. */
object ConcurrencyDispatchers {

    /** Work on the IO pool; one failed child does not cancel the others. */
    @JvmStatic
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** App-wide work on the default pool. */
    @JvmStatic
    val globalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
