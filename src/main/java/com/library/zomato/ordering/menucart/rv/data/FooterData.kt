package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The blank row that ends a sheet's list, in [bgColor], [height] pixels high when given. */
class FooterData(val bgColor: ColorData? = null, val height: Int? = null) : UniversalRvData, Serializable
