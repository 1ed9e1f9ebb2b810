package com.library.zomato.ordering.order.menucustomization.models

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import java.io.Serializable

/** One choice of a customisation group as the sheet hands it on: the item, its group, how its price shows, and whether it is picked. */
data class CustomisationItemModel(
    val item: ZMenuItem?,
    val group: ZMenuGroup?,
    val currency: String?,
    val isCurrencySuffix: Boolean,
    val isSelected: Boolean,
    val isDisabled: Boolean,
) : Serializable
