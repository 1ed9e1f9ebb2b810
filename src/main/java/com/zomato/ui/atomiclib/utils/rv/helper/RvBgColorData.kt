package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.data.ColorData

/** List data whose background colour the list's decoration paints. */
interface RvBgColorData {
    val bgColor: ColorData?
}
