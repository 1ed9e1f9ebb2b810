package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data drawn on a card of its background colour with its top and bottom corner radii (dp). */
interface BackgroundStyled {
    var topRadius: Float?
    var bottomRadius: Float?
    var bgColor: ColorData?
}
