package com.zomato.ui.atomiclib.snippets

/** The size presets of [RatingStarView]; THEME reads the sizes from styled attributes. */
object RATING_DIMEN_TYPES {
    const val SMALL = "small"
    const val MEDIUM = "medium"
    const val LARGE = "large"
    const val X100 = "100"
    const val X100_ALT = "100_alt"
    const val X200 = "200"
    const val X300 = "300"
    const val X400 = "400"
    const val X500 = "500"
    const val X600 = "600"
    const val X700 = "700"
    const val THEME = "theme"
    const val RES_CARD_SIZE = X200
    const val DEFAULT_RATING_SIZE = X100_ALT
}
