package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** A [StarRatingData] ready for views: its value and count as text of the kit's rating types. */
class ZStarRatingData(val starRatingData: StarRatingData?) {
    val value: Double? get() = starRatingData?.value
    val tagText: TextData? get() = starRatingData?.tagText
    val subtitle: TextData? get() = starRatingData?.subtitle
    val ratingValue: ZTextData get() = ZTextData.create(23, tagText)
    val ratingCount: ZTextData get() = ZTextData.create(12, subtitle)
}
