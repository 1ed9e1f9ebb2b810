package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A promo of the menu (v6); [promo] carries its tracking events and whether its impression went out. */
class MenuPromoV6Data(
    @Expose @SerializedName("promo") var promo: BaseTrackingData? = null,
) : Serializable
