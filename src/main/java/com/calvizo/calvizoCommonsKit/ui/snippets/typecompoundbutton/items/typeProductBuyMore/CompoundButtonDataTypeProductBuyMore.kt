package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetMeta
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A buy-more button (add more of a product): its title, its add-to-cart action and its widget's tracking data. */
class CompoundButtonDataTypeProductBuyMore(
    @Expose @SerializedName("title") private val titleData: Title? = null,
    @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null,
    @Expose @SerializedName("widget_meta") private val widgetMeta: WidgetMeta? = null,
) : Serializable {

    /** The button's title. */
    class Title(@Expose @SerializedName("text") private val text: String? = null) : Serializable {
        fun getText(): String? = text
    }

    fun getTitleData(): Title? = titleData
    fun getClickAction(): ActionItemData? = clickAction
    fun getWidgetMeta(): WidgetMeta? = widgetMeta
}
