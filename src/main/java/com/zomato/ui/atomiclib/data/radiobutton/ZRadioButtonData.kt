package com.zomato.ui.atomiclib.data.radiobutton

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row of one radio option; [isSelected] is the row's current choice. */
open class ZRadioButtonData(
    val radioButtonData: RadioButtonData?,
    var isSelected: Boolean = radioButtonData?.isSelected == true,
) : UniversalRvData
