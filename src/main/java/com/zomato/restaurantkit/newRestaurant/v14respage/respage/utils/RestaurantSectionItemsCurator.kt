package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.resseparator.ResSeperatorData

/** Builds the list items of a restaurant page's sections. */
object RestaurantSectionItemsCurator {

    /** Adds a full-width separator, thick or thin, with the given top and bottom margins (dimension resources). */
    @JvmStatic
    fun addSeperatorDataCustom(list: MutableList<UniversalRvData>, isThick: Boolean, marginTop: Int, marginBottom: Int) {
        list.add(ResSeperatorData(isFullWidth = true, isThick = isThick, marginTop = marginTop, marginBottom = marginBottom))
    }
}
