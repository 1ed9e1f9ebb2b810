package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** One answer of the order-tracking page: its status, header, snippets and how soon to poll again. */
data class CrystalResponseV2(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("header_data") val headerData: HeaderData? = null,
    @Expose @SerializedName("items") val items: ArrayList<SnippetResponseData>? = null,
    @Expose @SerializedName("map_data") val mapData: MapData? = null,
    @Expose @SerializedName("order_status") val orderStatus: String? = null,
    @Expose @SerializedName("polling_interval") val pollingInterval: Long? = null,
    @Expose @SerializedName("should_poll") val shouldPoll: Boolean? = null,
    @Expose @SerializedName("state_config") val stateConfigData: StateConfigData? = null,
) : Serializable {

    /** How the page draws for this answer: its crystal type ("v17" pages use base spacing under the progress). */
    data class StateConfigData(
        @Expose @SerializedName("crystal_type") val crystalType: String? = null,
    ) : Serializable
}
