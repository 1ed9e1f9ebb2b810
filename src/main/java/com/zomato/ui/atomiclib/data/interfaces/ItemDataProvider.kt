package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** A form item's title and subtitle. */
interface ItemDataProvider {
    val titleData: TextData?
    val subtitleData: TextData?
}
