package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.RatingData

/** A restaurant card's rating. */
interface ResCardRatingData {
    val rating: RatingData?
}
