// Stands in for Lottie under a shrunk name: l_2 a no-argument animation callback.
package com.airbnb.lottie

fun interface l_2 {
    fun a()
}
