/*
 * Holds a snippets dialog's content as a Serializable value so it can travel in a fragment's
 * arguments; Gson fills items from the items key and the footer's buttons from button and button2,
 * leaving any absent key null.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A snippets dialog's content: its snippets and a footer of up to two buttons. */
data class GenericDialogData(
    @Expose @SerializedName("items") val items: List<UniversalRvData>? = null,
    @Expose @SerializedName("footer") val footer: FooterData? = null,
) : Serializable {

    data class FooterData(
        @Expose @SerializedName("button") val bottomButton: ButtonData? = null,
        @Expose @SerializedName("button2") val bottomButton2: ButtonData? = null,
    ) : Serializable
}
