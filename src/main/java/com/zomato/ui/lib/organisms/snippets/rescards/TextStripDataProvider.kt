package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.listing.TextStripData

/** Data with a text strip. */
interface TextStripDataProvider {
    val textStripData: TextStripData?
}
