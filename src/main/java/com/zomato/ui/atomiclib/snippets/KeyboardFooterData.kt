package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The bar shown above the keyboard, with its button. */
data class KeyboardFooterData(val button1Data: ButtonData? = null) : UniversalRvData
