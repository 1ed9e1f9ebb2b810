package com.application.zomato.zomatoPayV3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The cashless pay cart's amount step: the amount input (its title holds the amount the page was
 * opened with) and the action the page's bottom bar runs when that amount is kept.
 */
class ZomatoPayV3CartUpdateData(
    @Expose @SerializedName("middle_container") var middleContainer: MiddleContainer? = null,
    @Expose @SerializedName("bottom_container") var bottomContainer: BottomContainer? = null,
) : Serializable {

    class MiddleContainer(
        @Expose @SerializedName("input_data") var inputData: InputData? = null,
    ) : Serializable

    class InputData(
        @Expose @SerializedName("title") var titleData: TextData? = null,
    ) : Serializable

    class BottomContainer(
        @Expose @SerializedName("click_action") var bottomClickAction: ActionItemData? = null,
    ) : Serializable
}
