package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The tip-your-rider strip: its title and the button that opens the tip cart. */
class RiderTipSnippetData(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("bottom_button") private val bottomButton: ButtonData? = null
) : UniversalRvData, Serializable {
    fun getTitle(): TextData? = title

    /** The strip's button (an empty one when the server sent none). */
    fun getBottomButton(): ButtonData = bottomButton ?: ButtonData()
}
