package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData

/** An info line under a card's title. */
interface InfoTitleData {
    val infoTitle: TextData?
}
