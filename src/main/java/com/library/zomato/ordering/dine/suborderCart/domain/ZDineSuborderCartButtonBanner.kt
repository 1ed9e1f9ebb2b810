package com.library.zomato.ordering.dine.suborderCart.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The banner above the cart's button; it is turned off while the order is being placed. */
class ZDineSuborderCartButtonBanner(
    @Expose @SerializedName("title") var title: TextData? = null,
) : Serializable {
    var isEnabled: Boolean = true

    companion object {
        /** The page's own copy of the server's banner, enabled. */
        @JvmStatic
        fun toPageBanner(banner: ZDineSuborderCartButtonBanner?): ZDineSuborderCartButtonBanner? =
            banner?.let { ZDineSuborderCartButtonBanner(it.title) }
    }
}
