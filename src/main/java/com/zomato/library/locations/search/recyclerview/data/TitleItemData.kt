package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.zcommons.recyclerview.RecyclerItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** The "show more addresses" row of the location search list: its title. */
data class TitleItemData(val title: TextData? = null) : RecyclerItemData {
    override fun getType() = 16
}
