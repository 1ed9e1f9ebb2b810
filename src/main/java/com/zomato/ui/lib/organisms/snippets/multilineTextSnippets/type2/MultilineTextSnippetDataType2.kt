/*
 * Holds the data of a text card of type 2: a top container with a title and a button, plus the
 * card's UI data, each read from the JSON key named in its annotation. Every field is nullable.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import java.io.Serializable

/** A card of text lines under a top container holding a title and a button. */
class MultilineTextSnippetDataType2(
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("card_ui_data") var cardUIData: CardUIData? = null,
) : UniversalRvData, Serializable {
    /**
     * The strip above the card's lines; its title and button are read-only once built.
     */
    class TopContainer(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("button") val button: ButtonData? = null,
    ) : Serializable
}
