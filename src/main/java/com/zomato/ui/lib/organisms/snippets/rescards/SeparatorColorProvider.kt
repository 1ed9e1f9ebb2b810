package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData

/** Data that colours its separators. */
interface SeparatorColorProvider {
    val separatorColor: ColorData?
}
