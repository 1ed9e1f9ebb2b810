package com.zomato.ui.lib.organisms.snippets.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/** One page of a media carousel: an image or video, its tap action and its tracking events. */
open class MediaSnippetType1Data(
    @Expose @SerializedName("media_content") var mediaContent: Media? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("top_right_container") var topRightContainer: MediaTopRightContainer? = null,
) : BaseTrackingData(), UniversalRvData, Serializable

/** The label box on a media page's corner: a title, a right title and a subtitle, on a colour with a border. */
class MediaTopRightContainer(
    @Expose @SerializedName("title") var titleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @Expose @SerializedName("right_title") var rightTitleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @Expose @SerializedName("subtitle") var subtitleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @Expose @SerializedName("bg_color") var bgColor: com.zomato.ui.atomiclib.data.ColorData? = null,
    @Expose @SerializedName("border_color") var borderColor: com.zomato.ui.atomiclib.data.ColorData? = null,
) : Serializable
