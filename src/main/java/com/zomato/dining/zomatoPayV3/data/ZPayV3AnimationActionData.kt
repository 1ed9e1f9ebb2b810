/*
 * Gson-mapped, Serializable animation action; under Gson a missing animate_input_view becomes
 * false, while a missing postback_params or disable_timer stays null.
 */
package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZPayV3AnimationActionData(
    @SerializedName("animate_input_view") @Expose val animateInputView: Boolean,
    @SerializedName("postback_params") @Expose val postBackParams: String?,
    @SerializedName("disable_timer") @Expose val shouldDisableTimer: Boolean?
) : Serializable
