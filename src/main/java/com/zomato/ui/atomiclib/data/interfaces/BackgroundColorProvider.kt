package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data that names the background colour of its view. */
interface BackgroundColorProvider {
    val bgColor: ColorData?
}
