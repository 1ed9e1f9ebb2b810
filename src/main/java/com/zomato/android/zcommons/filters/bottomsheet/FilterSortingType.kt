package com.zomato.android.zcommons.filters.bottomsheet

/** The sorting a filter sheet applies; ids that name no known sorting give [NONE]. */
enum class FilterSortingType(val id: String?) {
    NONE(null);

    companion object {
        @JvmStatic
        fun fromId(id: String?): FilterSortingType = values().firstOrNull { it.id != null && it.id == id } ?: NONE
    }
}
