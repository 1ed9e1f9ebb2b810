package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/** Rows of subtitles, the spacing between rows and the prefix image size (dimension resources). */
interface VerticalSubtitlesData {
    val verticalSubtitles: List<VerticalSubtitleListingData>?
    val verticalSubtitleSpacing: Int
    val defaultSubtitlePrefixImageSize: Int
}
