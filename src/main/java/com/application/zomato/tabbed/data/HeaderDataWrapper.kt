package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.listing.TextListingData
import java.io.Serializable

/** The side drawer's data: its header, action bar, menu button and footer. */
open class HeaderDataWrapper(
    @Expose @SerializedName("header") var header: Header? = null,
    @Expose @SerializedName("action_bar") var actionBar: ActionBar? = null,
    @Expose @SerializedName("menu") var menu: Menu? = null,
    @Expose @SerializedName("footer") var footer: Footer? = null,
) : Serializable {

    open class Header(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
        @Expose @SerializedName("image_url") var imageUrl: String? = null,
        @Expose @SerializedName("badge_text") var badgeText: String? = null,
        @Expose @SerializedName("icon_url") var iconUrl: String? = null,
        @Expose @SerializedName("tags") var headerTransformerData: TextListingData? = null,
        @Expose @SerializedName("bottom_container") var bottomContainerData: TextListingData? = null,
        @Expose @SerializedName("image") var image: ImageData? = null,
    ) : Serializable

    open class ActionBar(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("image") var image: ImageData? = null,
        @Expose @SerializedName("profile_name") var profileName: TextData? = null,
        @Expose @SerializedName("profile_image") var profileImage: ImageData? = null,
        @Expose @SerializedName("items") var menuItems: List<ActionBarItemData>? = null,
    ) : Serializable

    open class Menu(
        @Expose @SerializedName("icon_url") var iconUrl: String? = null,
        @Expose @SerializedName("badge_text") var badgeText: String? = null,
    ) : Serializable

    open class Footer(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("image") var image: ImageData? = null,
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    ) : Serializable
}
