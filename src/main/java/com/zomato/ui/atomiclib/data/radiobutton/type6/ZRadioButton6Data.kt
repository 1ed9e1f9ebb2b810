package com.zomato.ui.atomiclib.data.radiobutton.type6

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row of one sixth-style radio option. */
open class ZRadioButton6Data(
    val radioButtonData: RadioButton6Data?,
    var isSelected: Boolean = radioButtonData?.isSelected == true,
) : UniversalRvData {
    val id: String? get() = radioButtonData?.id
}
