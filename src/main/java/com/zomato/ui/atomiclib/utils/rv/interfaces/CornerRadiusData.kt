package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A list item's top and bottom corner radii (dp), for the decoration that draws its card. */
interface CornerRadiusData {
    var topRadius: Float?
    var bottomRadius: Float?
}
