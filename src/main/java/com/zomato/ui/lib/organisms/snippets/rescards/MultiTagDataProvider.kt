package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.MultiTagData

/** Data with a row of several tags. */
interface MultiTagDataProvider {
    val multiTagData: MultiTagData?
}
