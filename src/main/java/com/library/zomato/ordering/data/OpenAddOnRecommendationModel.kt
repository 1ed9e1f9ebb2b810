package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * What the add-on recommendation sheet opens with: the item [parentItemId] the add-ons go with and
 * the sheet's bottom buttons by kind ("no_item_added", "item_added").
 */
open class OpenAddOnRecommendationModel(
    @SerializedName("parent_item_id") val parentItemId: String? = null,
    @SerializedName("bottom_buttons") val bottomButtonDataList: List<BottomButtonData>? = null,
    /** Fewer add-ons than this and the sheet closes instead of showing them. */
    @SerializedName("minimum_required_item_count") val minimumRequiredItemCount: Int? = null,
) : Serializable {

    /** A bottom button of the sheet and the [type] of state it is shown in. */
    class BottomButtonData(
        @SerializedName("type") val type: String? = null,
        @SerializedName("button") val buttonData: ButtonData? = null,
    ) : Serializable
}
