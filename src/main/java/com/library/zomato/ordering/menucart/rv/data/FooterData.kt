package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The blank row that ends a sheet's list, in [bgColor]. */
class FooterData(val bgColor: ColorData? = null) : UniversalRvData, Serializable
