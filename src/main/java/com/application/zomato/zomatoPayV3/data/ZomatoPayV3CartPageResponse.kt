package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant's cashless cart page: its header, the ribbon above the bill and the extra items' data. */
class ZomatoPayV3CartPageResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("header") @Expose val header: ZomatoPayV3HeaderData? = null,
    @SerializedName("ribbon_data") @Expose val ribbonData: RibbonData? = null,
    @SerializedName("extra_data") @Expose val extraData: ExtraData? = null
) : Serializable {
    class RibbonData(
        @SerializedName("text") @Expose val text: String? = null
    ) : Serializable

    /** The cart's extra items, as the page sends them. */
    class ExtraData(
        @SerializedName("items") @Expose val items: List<Any>? = null
    ) : Serializable
}
