package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text card (v2 type 45) whose top container takes the tap. */
class V2ImageTextSnippetDataType45(
    @Expose @SerializedName("top_container") var topContainer: TopContainer? = null
) : BaseTrackingData(), UniversalRvData {

    /** The card's top part: its title and the action a tap on it runs. */
    class TopContainer(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
    ) : BaseTrackingData()
}
