package com.library.zomato.ordering.menucart.rv.data

/**
 * The recommendation rail of a pivot item listed in [categoryId]: whether it is in the list now
 * ([isAdded]) and the ids of the items it recommends.
 */
data class RecommendationConfig(
    val categoryId: String,
    val isAdded: Boolean = false,
    val recommendedItems: List<String>? = null,
)
