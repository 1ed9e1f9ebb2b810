package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A section of a filter sheet: its title and its filters. */
class FilterSections(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("items") val filterItemList: List<FilterObject.FilterItem>? = null,
) : Serializable
