package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * One page of the generic form bottom sheet (action "open_generic_form_bottom_sheet"): its
 * snippets, or the api that loads them, its header, its bottom buttons and the actions it runs. A nested page links
 * to the page it was opened from through [parentData], so the submitted form holds every level.
 */
class GenericFormBottomSheetData @JvmOverloads constructor(
    @Expose @SerializedName("items") var snippets: List<SnippetResponseData>? = null,
    @Expose @SerializedName("api_data") var apiData: ApiCallActionData? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("page_id") var pageId: String? = null,
    @Expose @SerializedName("header") var header: Header? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("show_snippet_as_sections") var showSnippetAsSections: Boolean? = null,
    @Expose @SerializedName("dismiss_action") var dismissAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_button") var bottomButton: ButtonData? = null,
    @Expose @SerializedName("bottom_button2") var bottomButton2: ButtonData? = null,
    var parentData: GenericFormBottomSheetData? = null
) : ActionData, Serializable {

    /** The page's snippets (sent as "items"). */
    val items: List<SnippetResponseData>?
        get() = snippets

    class Header @JvmOverloads constructor(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : Serializable

    /** The server's answer to a submitted form. */
    class SubmitResponseData @JvmOverloads constructor(
        @Expose @SerializedName("success") val isSuccess: Boolean? = null,
        @Expose @SerializedName("success_action") val successAction: ActionItemData? = null,
        @Expose @SerializedName("success_action_list") val successActionList: List<ActionItemData>? = null,
        @Expose @SerializedName("failure_action") val failureAction: ActionItemData? = null
    ) : Serializable
}
