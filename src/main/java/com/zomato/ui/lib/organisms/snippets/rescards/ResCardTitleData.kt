package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData

/** A restaurant card's title and subtitles. */
interface ResCardTitleData {
    val title: TextData?
    val subtitle: TextData?
    val subtitle2: TextData?
    val subtitle3: TextData?
}
