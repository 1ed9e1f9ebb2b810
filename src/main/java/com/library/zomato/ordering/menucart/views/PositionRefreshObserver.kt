/*
 * On any emitted result, asks the fragment to recompute the item position on its universal
 * adapter; the result itself is ignored.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.common.CommonsResult

internal class PositionRefreshObserver(private val fragment: BaseCartFragment) : (CommonsResult<Void?>?) -> Unit {
    override fun invoke(value: CommonsResult<Void?>?) {
        fragment.getPositionOfItem(fragment.getUniversalAdapter(), true)
    }
}
