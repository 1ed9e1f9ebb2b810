package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The banner at the top of the drawer's header: its title, image, gradient, a right (close) icon and what a tap on it does. */
open class TopContainer(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("right_icon") var rightIcon: IconData? = null,
    @Expose @SerializedName("gradient") var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : Serializable
