package com.zomato.ui.lib.organisms.snippets.accordion

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An accordion snippet: taps open or close it only when [isCollapsible]; [bottomButton] sits under it. */
open class AccordionType2Data(
    var isCollapsible: Boolean = false,
    var bottomButton: ButtonData? = null
) : UniversalRvData, Serializable
