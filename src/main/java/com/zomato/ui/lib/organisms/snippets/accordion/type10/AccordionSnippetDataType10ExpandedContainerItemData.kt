package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** One row of the expanded type-10 accordion: its title and the action a tap on it runs. */
class AccordionSnippetDataType10ExpandedContainerItemData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : BaseTrackingData()
