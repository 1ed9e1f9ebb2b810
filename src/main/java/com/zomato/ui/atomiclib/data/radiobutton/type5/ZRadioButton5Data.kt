package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A radio option whose row ends in a button (the fifth radio snippet's row). */
class ZRadioButton5Data : RadioButtonData(), UniversalRvData {
    @Expose @SerializedName("button") var button: ButtonData? = null
}
