/*
 * Describes one top-search row whose fields Gson fills from JSON: text, icons, a left image, a
 * click action, corner radii, background color and an optional height. The radii and bgColor
 * override BackgroundStyled members, and getType gives the recycler a fixed view type.
 */
package com.zomato.library.locations.search.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItem

import java.io.Serializable

data class TopSearchSnippetV2(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("icon")
    val icon: IconData? = null,

    @Expose
    @SerializedName("image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("top_radius")
    override var topRadius: Float? = null,

    @Expose
    @SerializedName("bottom_radius")
    override var bottomRadius: Float? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("snippet_height")
    var snippetHeight: Int? = null

) : Serializable, RecyclerItem, RvItem, BackgroundStyled {
    /**
     * Every instance reports view type 10, whatever its fields hold.
     */
    override fun getType() = 10

    // A set snippet height marks this as an empty snippet
    fun isEmptySnippet(): Boolean {
        // Only a null height counts as non-empty, so a height of 0 still makes this return true.
        return snippetHeight != null
    }
}
