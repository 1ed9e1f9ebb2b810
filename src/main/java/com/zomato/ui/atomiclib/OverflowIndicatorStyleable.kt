package com.zomato.ui.atomiclib

import com.application.zomato.R

/** The styled-attribute sets that the kit's views read by index. */
object OverflowIndicatorStyleable {
    /** OverflowPagerIndicatorV2: 0 use adapter types, 1 dot colour, 2 default colour, 4 selected colour, 9 spacing, 10 type, 11 max count. */
    @JvmField
    val indicatorAttrs: IntArray = R.styleable.OverflowPagerIndicatorV2

    /** RatingStarView: 0 star size, 1 subtitle size, 2 rating text size, 3 default, 4 tag colour, 5 star margin, 6 star, 7 unfilled colour. */
    @JvmField
    val ratingStarViewAttrs: IntArray = R.styleable.RatingStarView

    /** RatingStarView's THEME preset: 1 star size, 3 text size. */
    @JvmField
    val ratingThemeAttrs: IntArray = R.styleable.RatingStarTheme
}
