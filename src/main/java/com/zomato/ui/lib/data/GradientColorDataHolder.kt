package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

/** Data whose view draws a background gradient. */
interface GradientColorDataHolder {
    var gradientColorData: GradientColorData?
}
