// Stands in for Lottie under shrunk names: p is a pending LottieTask of a composition (d takes a result listener off it), l_2 a no-argument animation callback.
package com.airbnb.lottie

class p(val task: LottieTask<LottieComposition>) {
    @Suppress("UNCHECKED_CAST")
    fun d(listener: LottieListener<*>) {
        task.removeListener(listener as LottieListener<LottieComposition>)
    }
}

fun interface l_2 {
    fun a()
}
