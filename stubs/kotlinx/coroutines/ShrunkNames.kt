// Stands in for kotlinx.coroutines classes under the short names a code shrinker gave them (d0 CoroutineScope, i1/v1 Job, r0 Dispatchers, l_2 the Job factory).
package kotlinx.coroutines

typealias d0 = CoroutineScope

typealias i1 = Job

typealias v1 = Job

object r0 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}

object l_2 {
    @JvmStatic
    fun a(): CompletableJob = SupervisorJob()
}

/** The process-wide scope (GlobalScope) under its shrunk name. */
@OptIn(DelicateCoroutinesApi::class)
object b1 {
    @JvmField
    val a: CoroutineScope = GlobalScope
}
