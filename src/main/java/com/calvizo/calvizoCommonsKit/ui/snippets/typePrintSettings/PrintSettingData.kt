/*
 * Models the print settings as nested Gson data: settings, each with a type and a right section of
 * choices. All fields default to null, so absent keys stay null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The print settings of a print order: each setting (orientation, colour, sides, copies) with its choices. */
class PrintSettingData(
    @SerializedName("settings")
    val settings: List<SettingData>? = null
) : Serializable {

    class SettingData(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("right_section")
        val rightSection: RightSectionData? = null
    ) : Serializable {

        class RightSectionData(
            @SerializedName("choices")
            val choices: List<ChoiceData>? = null
        ) : Serializable {

            /**
             * A missing is_selected gives null rather than false, so readers must decide how to
             * treat null.
             */
            class ChoiceData(
                @SerializedName("choice_type")
                val choiceType: String? = null,
                @SerializedName("is_selected")
                val isSelected: Boolean? = null
            ) : Serializable
        }
    }
}
