/*
 * Observer that sets the toro container's height: null or true gives the grid layout height, and
 * only false shrinks it to the extra spacing dimension.
 */
package com.library.zomato.ordering.searchv14

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.internal.Lambda

internal class BillboardDataObserver(private val fragment: SearchV14Fragment) : Lambda<Unit>(1),
    (Boolean?) -> Unit {
    override fun invoke(isVisible: Boolean?) {
        with(fragment) {
            ViewUtils2.setDimensions(
                view = toroContainer,
                height = if (isVisible != false) R.dimen.menu_grid_layout_height else R.dimen.sushi_spacing_extra
            )
        }
    }
}
