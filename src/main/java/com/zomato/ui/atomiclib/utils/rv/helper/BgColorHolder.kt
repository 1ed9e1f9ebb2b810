package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.data.ColorData

/** List data whose background colour can be read and changed. */
interface BgColorHolder {
    var bgColor: ColorData?
}
