package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A text input field of a form: title, subtitle, placeholder and current text, the pattern its
 * text must match ([validationRegex]) and the error shown otherwise, icons, a side button, the
 * keyboard's input type and IME action.
 */
open class TextFieldData(
    id: String? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("placeholder") var placeholder: TextData? = null,
    @Expose @SerializedName("text") var text: TextData? = null,
    @Expose @SerializedName("error_text") var errorText: TextData? = null,
    @Expose @SerializedName("validation_regex") var validationRegex: String? = null,
    @Expose @SerializedName("input_type") var inputType: String? = null,
    @Expose @SerializedName("ime_action") var imeAction: String? = null,
    @Expose @SerializedName("max_lines") var maxLines: Int? = null,
    @Expose @SerializedName("icon") var iconData: IconData? = null,
    @Expose @SerializedName("left_icon") var leftIcon: IconData? = null,
    @Expose @SerializedName("right_icon") var rightIconData: IconData? = null,
    @Expose @SerializedName("right_button") var rightButton: ButtonData? = null,
    @Expose @SerializedName("right_button_layout_config") var rightButtonLayoutConfigData: com.zomato.ui.atomiclib.data.config.LayoutConfigData? = null,
    @Expose @SerializedName("text_color") var textColorData: ColorData? = null,
    @Expose @SerializedName("focused_box_stroke_color") var focusedBoxStrokeColor: ColorData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("is_inactive") var isInactive: Boolean? = null,
    @Expose @SerializedName("is_read_only") var isReadOnly: Boolean? = null,
    @Expose @SerializedName("disable_movement_method") var disableMovementMethod: Boolean? = null,
    @Expose @SerializedName("should_consume_focus") var shouldConsumeFocus: Boolean? = null,
) : FormFieldData(id) {
    /** Whether the current text matches [validationRegex]; kept up to date by the text box. */
    var valid: Boolean? = null

    /** Whether the text now differs from what was bound. */
    var isValueChanged: Boolean = false
}
