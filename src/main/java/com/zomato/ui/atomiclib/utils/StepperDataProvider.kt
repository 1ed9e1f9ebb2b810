package com.zomato.ui.atomiclib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A row with a stepper: its count and the actions a step runs. */
interface StepperDataProvider {
    val snippetStepperData: SnippetStepperData?
}

/** A stepper's count, the action a step runs and those that run after every step. */
data class SnippetStepperData(
    @SerializedName("count") @Expose private var count: Int? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose private val secondaryClickActions: List<ActionItemData>? = null,
) : Serializable {
    fun getCount(): Int? = count

    fun setCount(count: Int?) {
        this.count = count
    }

    fun getClickAction(): ActionItemData? = clickAction

    fun getSecondaryClickActions(): List<ActionItemData>? = secondaryClickActions
}
