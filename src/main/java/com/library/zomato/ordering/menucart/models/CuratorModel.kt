package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/** The menu data the curator builds rows from. */
open class CuratorModel : Serializable {
    var menuConfig: MenuConfig? = null

    /** The menu's display settings; [itemConfig] is how its item rows look. */
    class MenuConfig(@SerializedName("item_config") val itemConfig: ItemConfig? = null) : Serializable

    /** An item row's template [type] and its settings [data]. */
    class ItemConfig(
        @SerializedName("type") val type: String? = null,
        @SerializedName("data") val data: RatingSnippetItemData? = null,
    ) : Serializable
}
