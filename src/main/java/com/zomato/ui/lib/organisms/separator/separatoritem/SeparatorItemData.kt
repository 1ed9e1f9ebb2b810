package com.zomato.ui.lib.organisms.separator.separatoritem

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A separator line in a list, of colour [colorRes], inset by [sidePadding] px on each side. */
open class SeparatorItemData @JvmOverloads constructor(
    var colorRes: Int = R.color.sushi_grey_200,
) : UniversalRvData, Serializable {
    @set:JvmName("sidePaddingValue")
    var sidePadding: Int? = null

    fun setSidePadding(padding: Int?) {
        sidePadding = padding
    }
}
