package com.zomato.android.zcommons.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import java.io.Serializable

/**
 * The cart's location footer (bottom sticky snippet): its title, filter, checkbox, the checkbox
 * row at the bottom, an info row and the primary button.
 */
open class CartLocationData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("filter") var filterData: Any? = null,
    @Expose @SerializedName("checkbox") var checkBoxData: ImageTextCheckBox3Data? = null,
    @Expose @SerializedName("bottom_checkbox_container") var bottomCheckboxContainer: BottomCheckboxContainer? = null,
    @Expose @SerializedName("info_container") var infoContainer: InfoContainer? = null,
    @Expose @SerializedName("primary_action") @get:JvmName("primaryactionValue") var primaryaction: ButtonData? = null,
) : Serializable {

    /** The primary action; the location card is always sent with one. */
    fun getPrimaryaction(): ButtonData = primaryaction!!

    /** The checkbox row at the bottom: its title (with a suffix icon) and its checkbox. */
    open class BottomCheckboxContainer(
        @Expose @SerializedName("title") var titleData: TextData? = null,
        @Expose @SerializedName("checkbox") var checkBoxData: CheckBoxModel? = null,
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    ) : Serializable

    /** An info row that runs its click action when tapped. */
    open class InfoContainer(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    ) : Serializable
}
