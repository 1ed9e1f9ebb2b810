package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A crystal (order status) snippet: left image, title with tag, subtitles, a right icon or image,
 * a background image, up to three buttons and the rating the user gave.
 */
open class CrystalSnippetDataType2(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("title_tag") var titleTag: TagData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") var subtitle2: TextData? = null,
    @Expose @SerializedName("left_image") var leftImage: ImageData? = null,
    @Expose @SerializedName("right_image") var rightImage: ImageData? = null,
    @Expose @SerializedName("bg_image") var bgImage: ImageData? = null,
    @Expose @SerializedName("right_icon") var rightIconData: IconData? = null,
    @Expose @SerializedName("icon") var iconData: IconData? = null,
    @Expose @SerializedName("left_button") var leftButton: ButtonData? = null,
    @Expose @SerializedName("middle_button") var middleButton: ButtonData? = null,
    @Expose @SerializedName("right_button") var rightButton: ButtonData? = null,
    @Expose @SerializedName("top_right_button") var topRightButton: ButtonData? = null,
    @Expose @SerializedName("show_button_separator") var showButtonSeparator: Boolean? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("rating_snippet") var ratingSnippet: RatingSnippetItemData? = null,
) : UniversalRvData, Serializable
