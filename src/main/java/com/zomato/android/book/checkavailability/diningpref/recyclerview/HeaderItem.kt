package com.zomato.android.book.checkavailability.diningpref.recyclerview

import com.zomato.android.zcommons.recyclerview.RvItemData

/** The blank row that stays last in the question list (view type 2). */
class HeaderItem : RvItemData {
    override fun getType(): Int = 2
}
