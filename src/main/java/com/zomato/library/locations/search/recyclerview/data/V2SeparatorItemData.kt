package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.zcommons.recyclerview.RecyclerItemData

/** A separator row of the location search list; null colour and height take the defaults. */
data class V2SeparatorItemData(val color: Int? = null, val height: Int? = null) : RecyclerItemData {
    override fun getType() = 14
}
