package com.zomato.ui.atomiclib.data.radiobutton.type4

import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row of one fourth-style radio option. */
data class RadioButtonType4Data(val data: RadioButtonData? = null) : UniversalRvData
