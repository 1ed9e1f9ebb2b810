package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagData

/** Tags above and below a restaurant card's text. */
interface ResCardTagsData {
    val topTags: List<TagData>?
    val bottomTags: List<TagData>?
}
