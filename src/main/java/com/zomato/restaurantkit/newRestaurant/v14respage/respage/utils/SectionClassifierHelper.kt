package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.RestaurantPageInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.NewRestaurant
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns a restaurant section's items into the list rows that draw them. */
object SectionClassifierHelper {

    /**
     * The row for [item] (a snippet of [type]) in [section]: the snippet's own data, when a list row
     * draws it; null for an item no row draws. The rest name where it is curated ([curationSource],
     * [sectionSource], the restaurant, the page's callbacks, the rows so far and the position), which
     * the snippet rows do not read.
     */
    @JvmStatic
    fun getSectionData(
        type: String,
        item: SnippetResponseData,
        restaurant: NewRestaurant?,
        interaction: RestaurantPageInteraction?,
        section: NewRestaurant.Section,
        dataList: List<UniversalRvData>,
        position: Int?,
        curationSource: String,
        sectionSource: String,
    ): UniversalRvData? = item.snippetData as? UniversalRvData
}
