package com.zomato.android.zcommons.search.renderers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The auto-suggestion row's renderer: its row data. */
class AutoSuggestionGenericRenderer {

    /** A suggestion: its sub text, its right button, the actions sent beside its deeplink and the recent search it came from. */
    class SnippetData(
        @Expose @SerializedName("subtitle") val subText: TextData? = null,
        @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
        @Expose @SerializedName("secondary_click_actions") val secondaryClickActions: List<ActionItemData>? = null,
        @Expose @SerializedName("recent_search_data") val recentSearchData: TextData? = null,
    ) : Serializable

    class Data(val data: SnippetData) : UniversalRvData
}
