package com.library.zomato.ordering.offerwall.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An offer of the offers wall: its top strip (the code shown and a "know more" button) and the action of a tap. */
class OfferWallPromoData(
    @Expose @SerializedName("top_container") var topContainer: TopContainer? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable {

    class TopContainer(
        @Expose @SerializedName("display_code") var displayCode: TextData? = null,
        @Expose @SerializedName("know_more_button") var knowMoreButton: ButtonData? = null,
    ) : Serializable

    /** The card's bottom strip, with a button at its right. */
    @Expose @SerializedName("bottom_container") var bottomContainer: BottomContainer? = null

    class BottomContainer(
        @Expose @SerializedName("right_button") var rightButton: ButtonData? = null,
    ) : Serializable
}
