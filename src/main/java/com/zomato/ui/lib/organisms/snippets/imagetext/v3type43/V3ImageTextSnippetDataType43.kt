package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * An image-text snippet (v3 type 43): a check box and an amount field beside it (a donation or a
 * bill item the user picks and prices).
 */
class V3ImageTextSnippetDataType43(
    @Expose @SerializedName("identification_data") var identificationData: IdentificationData? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("checkbox") var checkbox: ZCheckboxData? = null,
    @Expose @SerializedName("text_field") var textField: TextField? = null,
) : BaseSnippetData(), UniversalRvData {

    /** The amount field: the value typed into it. */
    class TextField(
        @Expose @SerializedName("value_text") var valueText: TextData? = null,
    ) : Serializable
}

interface ZV3ImageTextSnippetType43Interaction {
    fun onZV3ImageTextSnippetType43CheckboxToggled(isSelected: Boolean, data: V3ImageTextSnippetDataType43?)

    fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isKeyboardShown: Boolean) {}

    fun onZV3ImageTextSnippetType43FocusChanged(isFocused: Boolean, data: V3ImageTextSnippetDataType43?) {}

    fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?)

    /** The amount typed is (true) or is no longer (false) in error. */
    fun onErrorStateChanged(isError: Boolean) {}
}
