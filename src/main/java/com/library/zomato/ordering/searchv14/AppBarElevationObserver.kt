/*
 * Observer that raises the fragment's app bar elevation to scrollThresholdDp when the flag is true
 * and resets it to zero for false or null.
 */
package com.library.zomato.ordering.searchv14

import kotlin.jvm.internal.Lambda

internal class AppBarElevationObserver(private val fragment: SearchV14Fragment) : Lambda<Unit>(1),
    (Boolean?) -> Unit {
    override fun invoke(isVisible: Boolean?) {
        with(fragment) {
            if (isVisible == true) {
                appBarLayout?.elevation = scrollThresholdDp
            } else {
                appBarLayout?.elevation = 0.0f
            }
        }
    }
}
