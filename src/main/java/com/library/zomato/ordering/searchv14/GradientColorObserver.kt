/*
 * Observer that applies each emitted gradient as the background of the fragment's toro container,
 * and does nothing while that container is null.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.internal.Lambda

internal class GradientColorObserver(private val fragment: SearchV14Fragment) : Lambda<Unit>(1),
    (GradientColorData) -> Unit {
    override fun invoke(it: GradientColorData) {
        with(fragment) {
            toroContainer?.let { container ->
                ViewUtils2.setGradientBackground(container, it)
            }
        }
    }
}
