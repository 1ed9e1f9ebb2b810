package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row of review tag pills: the tags, whether each shows a leading '#', the lines shown before
 * a "show more" (when [showShowMore]), the row's background and its margins.
 */
class ReviewTagsPillData(
    val tags: List<*>,
    val showHashtag: Boolean = false,
    val maxLines: Int = 6,
    val showShowMore: Boolean = false,
    val bgColor: ColorData? = null,
    val horizontalRVLayoutConfigData: LayoutConfigData? = null,
) : UniversalRvData
