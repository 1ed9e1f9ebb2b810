package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of the menu's promos that turn one after another. */
class PromoCarouselData(
    @Expose @SerializedName("items") var items: List<MenuPromoV4Data?>? = null,
) : UniversalRvData, Serializable
