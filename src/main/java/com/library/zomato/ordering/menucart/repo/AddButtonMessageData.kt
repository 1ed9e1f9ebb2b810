package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The text of the customisation sheet's add button; with [buttonData] it is drawn with the button's icons. */
class AddButtonMessageData(val message: String?, val buttonData: ButtonData? = null) : Serializable
