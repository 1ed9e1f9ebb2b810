package com.library.zomato.ordering.data.groupTemplateTypes

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A dish's nutritional information row on its customisation sheet. */
open class NutritionalInfoViewData : UniversalRvData, Serializable
