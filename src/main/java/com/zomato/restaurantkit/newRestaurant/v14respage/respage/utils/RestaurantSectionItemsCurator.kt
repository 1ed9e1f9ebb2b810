package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import com.zomato.android.zcommons.legacyViews.SectionHeaderRvData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.NewRestaurant
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.resseparator.ResSeperatorData

/** Builds the list items of a restaurant page's sections. */
object RestaurantSectionItemsCurator {

    /** Adds a full-width separator, thick or thin, with the given top and bottom margins (dimension resources). */
    @JvmStatic
    fun addSeperatorDataCustom(list: MutableList<UniversalRvData>, isThick: Boolean, marginTop: Int, marginBottom: Int) {
        list.add(ResSeperatorData(isFullWidth = true, isThick = isThick, marginTop = marginTop, marginBottom = marginBottom))
    }

    /** The row of [section]'s [header]: none for a header with no title, or over a section with no items. */
    @JvmStatic
    fun getHeaderRendererData(header: SectionHeaderRvData, section: NewRestaurant.Section): UniversalRvData? =
        header.takeUnless { it.title.isNullOrBlank() || section.sectionItems.isNullOrEmpty() }
}
