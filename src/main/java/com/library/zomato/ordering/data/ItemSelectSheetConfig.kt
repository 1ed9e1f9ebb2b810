package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One offer item selection sheet of the menu, picked by its template id. */
class ItemSelectSheetConfig(
    @SerializedName("template_id") val templateId: String? = null,
    @SerializedName("item_card_type") val itemCardType: String? = null,
    @SerializedName("states") val states: List<String>? = null,
) : Serializable
