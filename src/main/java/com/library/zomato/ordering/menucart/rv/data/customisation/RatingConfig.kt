package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/** The rating look the menu's item config gives, for the customisation header's rating; null when it gives none. */
fun getRatingSnippetItemDataConfig(itemConfigData: RatingSnippetItemData?): RatingSnippetItemData? = itemConfigData
