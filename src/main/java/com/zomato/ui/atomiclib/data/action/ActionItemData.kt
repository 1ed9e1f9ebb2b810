package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

/**
 * A click action from the server: its type ("deeplink", "api", "show_toast", "dismiss", ...) and
 * the payload that goes with that type, read from JSON as its type's class ([ActionItemDataDeserializer]).
 */
@JsonAdapter(ActionItemDataDeserializer::class)
open class ActionItemData(
    @Expose @SerializedName("type") @get:JvmName("actionTypeValue") var actionType: String? = null,
    @Expose @SerializedName("data") @get:JvmName("actionDataValue") var actionData: Any? = null,
    @Expose @SerializedName("position") var position: Int? = null,
    @Expose @SerializedName("should_disable_click_tracking") var shouldDisableClickTracking: Boolean? = null,
) : Serializable {

    /** A copy of [other]'s type and payload. */
    constructor(other: ActionItemData?) : this(other?.actionType, other?.actionData)

    fun disableClickTracking(): Boolean = shouldDisableClickTracking == true

    /** The id of the snippet that the payload names, when it names one. */
    fun getSnippetIdentifier(): String? = (actionData as? Identifiable)?.getId()

    override fun equals(other: Any?): Boolean =
        other is ActionItemData && other.actionType == actionType && other.actionData == actionData

    override fun hashCode(): Int = 31 * (actionType?.hashCode() ?: 0) + (actionData?.hashCode() ?: 0)

    override fun toString(): String = "ActionItemData(actionType=$actionType, actionData=$actionData)"

    /** The same as [actionType], for callers that use the getter form. */
    fun getActionType(): String? = actionType

    /** The same as [actionData], for callers that use the getter form. */
    fun getActionData(): Any? = actionData
}
