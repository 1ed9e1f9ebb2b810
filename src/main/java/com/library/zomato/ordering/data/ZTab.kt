package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An order as the order-history screens hold it: its id, whether the user marked it a favourite,
 * and the currency its prices are shown in.
 */
class ZTab : Serializable {
    @Expose
    @SerializedName("tab_id")
    @JvmField
    var id: String? = null

    @Expose
    @SerializedName("is_favorite")
    @JvmField
    var isFavorite: Boolean = false

    @Expose
    @SerializedName("currency")
    @JvmField
    var currency: String? = null

    @Expose
    @SerializedName("currency_affix")
    var currencyAffix: String? = null

    /** Prices show the currency after the amount when the affix says "suffix". */
    fun isCurrencySuffix(): Boolean = currencyAffix == "suffix"
}
