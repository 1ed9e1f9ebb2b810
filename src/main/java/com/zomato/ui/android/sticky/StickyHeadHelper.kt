package com.zomato.ui.android.sticky

/** Keeps a list's sticky header in step with its scroll: [StickyHeaderHelper] under the name some pages import. */
typealias StickyHeadHelper = StickyHeaderHelper
