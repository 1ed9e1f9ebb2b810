/*
 * Holds a type-1 crystal snippet read from JSON through its Gson names and listed as a
 * RecyclerView item, with one helper that turns the nullable tracking flag into a plain yes or no.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A crystal snippet of type 1: left image, title, subtitle, right icon and a bottom button. */
open class CrystalSnippetDataType1(
    @Expose @SerializedName("left_image") var leftImage: ImageData? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("right_icon") var rightIcon: IconData? = null,
    @Expose @SerializedName("bottom_button") var bottomButton: ButtonData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("should_disable_click_tracking") var shouldDisableClickTracking: Boolean? = null,
) : UniversalRvData, Serializable {
    /**
     * Only an explicit true disables click tracking. A null or false flag, for example when the
     * JSON omits the field, returns false, so tracking stays on.
     */
    fun disableClickTracking(): Boolean = shouldDisableClickTracking == true
}
