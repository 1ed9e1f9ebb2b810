package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** The background layer behind a horizontal list, with a button whose action it runs. */
class BGLayoutType3Data(
    var bgColor: ColorData? = null,
    private var buttonData: ButtonData? = null
) : BaseTrackingData() {
    fun getButtonData(): ButtonData? = buttonData
}
