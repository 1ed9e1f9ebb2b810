package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The gold plan page an action opens: its texts, image, button and the params sent with the plan. */
class GoldPlanPageActionData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
    @SerializedName("image") val image: ImageData? = null,
    @SerializedName("button") val button: ButtonData? = null,
    @SerializedName("params") val params: HashMap<String, String>? = null,
    @SerializedName("page_type") val pageType: String? = null,
) : ActionData, Serializable
