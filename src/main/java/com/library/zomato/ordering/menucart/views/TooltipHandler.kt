/*
 * Shows a tooltip only when data is non-null and Utils.isActivityInvalid reports the fragment's
 * host activity as valid.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.zdatakit.utils.Utils

class TooltipHandler(private val fragment: BaseCartFragment) : (TooltipActionData?) -> Unit {
    override fun invoke(data: TooltipActionData?) {
        if (data != null && !Utils.isActivityInvalid(fragment.hostActivity)) {
            fragment.showTooltip(data)
        }
    }
}
