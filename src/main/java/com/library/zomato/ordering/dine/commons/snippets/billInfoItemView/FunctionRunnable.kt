package com.library.zomato.ordering.dine.commons.snippets.billInfoItemView

/** Runs the function it is handed (type 3: the mqtt reconnect action posted after a failure). */
class FunctionRunnable(val type: Int, val target: Any?) : Runnable {
    override fun run() {
        (target as? Function0<*>)?.invoke()
    }
}
