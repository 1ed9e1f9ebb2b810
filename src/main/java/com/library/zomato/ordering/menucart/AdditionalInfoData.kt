package com.library.zomato.ordering.menucart

import java.io.Serializable
import com.zomato.ui.atomiclib.data.text.TextData

/** A dish's additional information, its calories among it. */
open class AdditionalInfoData(
    var calorificText: TextData? = null,
) : Serializable
