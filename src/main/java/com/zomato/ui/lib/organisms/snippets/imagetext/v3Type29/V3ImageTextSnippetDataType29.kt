/*
 * Declares the Gson-mapped data for a v3 type 29 row: a top container, a bottom container of two
 * buttons, and the row's own background colour and border. Every JSON field is nullable and
 * defaults to null, so an omitted key leaves its field null. rvItemData does not come from JSON
 * and has to be set in code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BorderData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A row with a top container (icons, image, title, subtitle) and two bottom buttons; [rvItemData]
 * is the list item that an "update_snippet" action of a button replaces.
 */
class V3ImageTextSnippetDataType29(
    @Expose @SerializedName("top_container") var topContainer: TopContainer? = null,
    @Expose @SerializedName("bottom_container") var bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("border") var border: BorderData? = null,
) : BaseSnippetData(), UniversalRvData {
    /**
     * Gson skips transient fields by default, so this is null after parsing until code assigns the
     * list item it belongs to.
     */
    @Transient
    var rvItemData: UniversalRvData? = null

    /**
     * Has its own bg_color and corner_radius, separate from the row's bgColor and border;
     * cornerRadius is a nullable Float with no unit fixed here.
     */
    class TopContainer(
        @Expose @SerializedName("right_icon") var rightIcon: IconData? = null,
        @Expose @SerializedName("top_icon") var topIcon: IconData? = null,
        @Expose @SerializedName("top_image") var topImage: ImageData? = null,
        @Expose @SerializedName("title") var titleData: TextData? = null,
        @Expose @SerializedName("subtitle") var subtitleData: TextData? = null,
        @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
        @Expose @SerializedName("corner_radius") var cornerRadius: Float? = null,
    ) : Serializable

    /**
     * button and button2 are independent, and either or both are null when the JSON leaves them
     * out.
     */
    class BottomContainer(
        @Expose @SerializedName("button") var button: ButtonData? = null,
        @Expose @SerializedName("button2") var button2: ButtonData? = null,
    ) : Serializable
}
