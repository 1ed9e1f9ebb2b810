package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A text row of a menu-like list (e.g. the drawer): a title, a subtitle and tags; a tap runs [actionItemData]. */
class TextListingData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("tags") var tags: List<TextTagItemData>? = null,
    @Expose @SerializedName("click_action") var actionItemData: ActionItemData? = null,
) : UniversalRvData, Serializable

/** A small tappable tag on a listing row. */
class TextTagItemData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") var actionItemData: ActionItemData? = null,
) : UniversalRvData, Serializable
