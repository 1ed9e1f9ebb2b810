package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data that names its background and border colours. */
interface BgBorderColorProvider {
    var bgColor: ColorData?
    var borderColor: ColorData?
}
