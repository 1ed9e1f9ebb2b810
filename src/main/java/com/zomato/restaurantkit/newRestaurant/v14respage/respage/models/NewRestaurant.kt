package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.legacyViews.SectionHeaderRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A restaurant page's response as its sections list it: each section's header and items, in order. */
class NewRestaurant(
    @Expose @SerializedName("sections") val sections: List<Section>? = null,
) : Serializable {

    /** One section: its header (a title) and its items, each a snippet whose layout names its type. */
    class Section(
        @Expose @SerializedName("header") val header: SectionHeaderRvData? = null,
        @Expose @SerializedName("section_items") val sectionItems: List<SnippetResponseData?>? = null,
    ) : Serializable
}
