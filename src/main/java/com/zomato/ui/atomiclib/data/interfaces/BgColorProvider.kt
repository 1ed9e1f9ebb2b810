package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data that names its background colour. */
interface BgColorProvider {
    val bgColor: ColorData?
}
