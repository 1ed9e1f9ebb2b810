package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data whose background colour can be read and changed. */
interface BackgroundColorHolder {
    var bgColor: ColorData?
}
