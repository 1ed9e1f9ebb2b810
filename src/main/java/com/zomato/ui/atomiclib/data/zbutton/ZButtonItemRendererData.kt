/*
 * Wraps one nullable ZButtonItemData as a list row that also carries tracking data. Its getters
 * pass the button's own fields through, so a row can be read without reaching into the wrapped
 * button.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row of one button ([zButtonItemData]). */
open class ZButtonItemRendererData(val zButtonItemData: ZButtonItemData?) : BaseTrackingData(), UniversalRvData {
    /**
     * Each getter reads the wrapped button at call time, so a null zButtonItemData makes every
     * getter return null.
     */
    val type: String? get() = zButtonItemData?.type
    val size: String? get() = zButtonItemData?.size
    val text: String? get() = zButtonItemData?.text
    val color: ColorData? get() = zButtonItemData?.color
    val prefixIcon: IconData? get() = zButtonItemData?.prefixIcon
    val suffixIcon: IconData? get() = zButtonItemData?.suffixIcon
    val clickAction: ActionItemData? get() = zButtonItemData?.clickAction
}
