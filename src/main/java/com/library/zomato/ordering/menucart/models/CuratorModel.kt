package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuInfo
import java.io.Serializable

/** The menu data the curator builds rows from. */
open class CuratorModel : Serializable {
    var menuConfig: MenuConfig? = null

    /** Whether gold is applied to the cart; null before the menu knows. */
    var goldState: GoldState? = null

    /** The menu the rows are built from. */
    var menuInfo: ZMenuInfo? = null

    /**
     * The menu's food tags named by [tags] then by [pillTagLabels], in that order; slugs the menu
     * doesn't know are left out.
     */
    fun resolveFoodTags(tags: List<String>?, pillTagLabels: List<String>?): List<FoodTag> {
        val known = menuInfo?.foodTags.orEmpty()
        return (tags.orEmpty() + pillTagLabels.orEmpty()).mapNotNull { slug -> known.firstOrNull { it.slug == slug } }
    }

    /** Whether nothing on the menu can be ordered now. */
    var isMenuHopeless: Boolean = false

    /** The item rows play the gold animation once gold is applied. */
    fun shouldShowGoldAnimation(): Boolean = goldState == GoldState.APPLIED

    /** The menu's display settings; [itemConfig] is how its item rows look. */
    class MenuConfig(@SerializedName("item_config") val itemConfig: ItemConfig? = null) : Serializable

    /** An item row's template [type] and its settings [data]. */
    class ItemConfig(
        @SerializedName("type") val type: String? = null,
        @SerializedName("data") val data: RatingSnippetItemData? = null,
    ) : Serializable
}
