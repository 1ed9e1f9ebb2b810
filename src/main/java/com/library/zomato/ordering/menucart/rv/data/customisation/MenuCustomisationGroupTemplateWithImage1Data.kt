package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A group of customisation options with images. */
open class MenuCustomisationGroupTemplateWithImage1Data : UniversalRvData, Serializable
