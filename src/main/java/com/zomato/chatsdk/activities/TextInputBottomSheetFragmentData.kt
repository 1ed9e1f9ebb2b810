package com.zomato.chatsdk.activities

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What a text input sheet asks (its title and hint) and, once submitted, the text entered. */
data class TextInputBottomSheetFragmentData(
    val title: TextData? = null,
    val hint: TextData? = null,
) : Serializable {
    var editableText: String? = null
        private set

    fun setEditableText(text: String?) {
        editableText = text
    }
}
