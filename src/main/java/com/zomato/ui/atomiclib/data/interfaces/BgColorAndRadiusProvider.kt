package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data that names its background colour and its top and bottom corner radii (dp). */
interface BgColorAndRadiusProvider {
    var topRadius: Float?
    var bottomRadius: Float?
    var bgColor: ColorData?
}
