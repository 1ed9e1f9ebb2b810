package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The priced cart's instruction settings: the key its dishes' cooking instructions are sent under. */
class SpecialInstructions(
    @Expose @SerializedName("item_level_instructions_identifier") val itemLevelInstructionsIdentifier: String? = null,
) : Serializable
