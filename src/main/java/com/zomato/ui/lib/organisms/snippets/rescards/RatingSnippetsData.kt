package com.zomato.ui.lib.organisms.snippets.rescards

/** A card's rating snippets and their size type. */
interface RatingSnippetsData {
    val ratingSize: String
}
