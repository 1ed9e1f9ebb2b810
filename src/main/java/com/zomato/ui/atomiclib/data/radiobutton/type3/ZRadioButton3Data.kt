package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A radio option with a button beside it (the third radio snippet's row). */
class ZRadioButton3Data : RadioButtonData(), UniversalRvData {
    @Expose @SerializedName("button") var button: ButtonData? = null
}
