package com.application.zomato.zfe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The meal plan info's centre block on the ZFE onboarding page: its button, whose action the page's handler runs. */
class MealPlanInfoCenterViewData(
    @Expose @SerializedName("button") var buttonData: ButtonData? = null,
) : UniversalRvData, Serializable
