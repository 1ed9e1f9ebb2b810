package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The restaurant page's bottom navigation (up to five buttons), the search bar's title, the
 * header image and the colour of the header icon.
 */
class NavigationActions(
    @Expose @SerializedName("buttons") val buttons: List<ButtonData>? = null,
    @Expose @SerializedName("search_config") val searchConfig: SearchConfig? = null,
    @Expose @SerializedName("header_image") val headerImage: ImageData? = null,
    @Expose @SerializedName("icon_color") val iconColor: ColorData? = null,
) : Serializable {

    class SearchConfig(
        @Expose @SerializedName("title") val titleData: TextData? = null,
    ) : Serializable
}
