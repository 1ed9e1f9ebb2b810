/*
 * Observer that posts an AdapterCallbackRunnable for each list provider to the toro container, so
 * the callback runs later on the UI thread rather than inside the emission. Nothing is posted
 * while the container is null.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.data.interfaces.ListDataProvider
import kotlin.jvm.internal.Lambda

internal class UniversalListProviderObserver(private val fragment: SearchV14Fragment) : Lambda<Unit>(1),
    (ListDataProvider) -> Unit {
    override fun invoke(it: ListDataProvider) {
        with(fragment) {
            toroContainer?.post(AdapterCallbackRunnable(it, fragment))
        }
    }
}
