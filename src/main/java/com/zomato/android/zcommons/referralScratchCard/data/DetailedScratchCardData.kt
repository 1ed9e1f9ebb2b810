package com.zomato.android.zcommons.referralScratchCard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The data of one scratch card shown large: the container below the card, with its button. */
class DetailedScratchCardData(
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
) : Serializable {

    class BottomContainerData(
        @Expose @SerializedName("button") val button: ButtonData? = null,
    ) : Serializable
}
