package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/** A card's rating snippets and their size type. */
interface RatingSnippetsData {
    val ratingSize: String
    val ratingSnippetItemData: List<RatingSnippetItemData>?
}
