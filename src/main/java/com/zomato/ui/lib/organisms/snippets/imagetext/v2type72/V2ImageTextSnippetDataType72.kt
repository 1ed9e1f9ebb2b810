/*
 * Declares the v2 type 72 snippet's JSON data and the callbacks its host implements. Taps split
 * two ways: the check box and the snippet body share one callback, and the bottom button has its
 * own. Each callback passes the whole data object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text snippet (v2 type 72) with a check box: a tap on it or its box, and its bottom button. */
class V2ImageTextSnippetDataType72(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_button") var bottomButton: ButtonData? = null,
) : BaseSnippetData(), UniversalRvData

interface V2ImageTextSnippetType72Interaction {
    /**
     * isChecked is a nullable Boolean, so a handler sees null, not false, when the JSON leaves out
     * is_checked.
     */
    fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?)

    /**
     * Receives the snippet data rather than the ButtonData, so the handler reads bottomButton from
     * it.
     */
    fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?)
}
