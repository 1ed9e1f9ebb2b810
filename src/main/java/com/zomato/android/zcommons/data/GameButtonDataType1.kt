/*
 * Gson fills this list item from the server's button payload through the snake_case name on each
 * field; because it is Serializable, the item can also travel in a Bundle.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A game button: stacked background, foreground and top images, a title and its tap action. */
class GameButtonDataType1(
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("fg_image") val fgImage: ImageData? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @JvmField @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable {
    fun getClickAction(): ActionItemData? = clickAction
}
