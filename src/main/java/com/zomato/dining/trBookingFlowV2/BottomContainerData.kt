package com.zomato.dining.trBookingFlowV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The table booking page's bottom bar, whose button dispatches the booking action. */
class BottomContainerData(
    @Expose @SerializedName("button") var buttonData: ButtonData? = null,
) : Serializable
