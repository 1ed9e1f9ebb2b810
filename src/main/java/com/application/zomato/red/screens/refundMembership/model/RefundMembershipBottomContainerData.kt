package com.application.zomato.red.screens.refundMembership.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The refund page's foot: a disclaimer over its buttons (the first one cancels the membership). */
class RefundMembershipBottomContainerData(
    @Expose @SerializedName("disclaimer") val disclaimer: TextData? = null,
    @Expose @SerializedName("buttons") val buttons: List<ButtonData>? = null,
) : Serializable
