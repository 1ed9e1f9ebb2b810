package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The cart's "on time or free" option: its name, its price ([amount]), whether it is picked, the
 * popup to confirm before it is picked ([applyPopupObject]) and the kind of row it is shown as.
 */
class CartOnTimeOrFreeData(
    @Expose @SerializedName("item_name") var itemName: String? = null,
    @Expose @SerializedName("amount") var amount: Double? = null,
    @Expose @SerializedName("selected") var selected: Boolean? = null,
    @Expose @SerializedName("apply_popup") var applyPopupObject: Any? = null,
    @Expose @SerializedName("snippet_type") var snippetType: String? = null,
) : Serializable {

    /** The option's subtitle, which may end in a button. */
    @Expose @SerializedName("subtitle") var subtitleData: SubtitleData? = null

    class SubtitleData(
        @Expose @SerializedName("text") var text: TextData? = null,
        @Expose @SerializedName("suffix_button") var suffixButton: ButtonData? = null,
    ) : Serializable
}
