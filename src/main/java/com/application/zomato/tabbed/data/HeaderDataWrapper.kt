package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import java.io.Serializable

/** The side drawer's data: its header, action bar, menu button, footer and side bar items. */
open class HeaderDataWrapper(
    @Expose @SerializedName("header") var header: Header? = null,
    @Expose @SerializedName("action_bar") var actionBar: ActionBar? = null,
    @Expose @SerializedName("menu") var menu: Menu? = null,
    @Expose @SerializedName("footer") var footer: Footer? = null,
    @Expose @SerializedName("side_bar") var sideBarData: SideBarData? = null,
) : Serializable {

    /** The same header, by the name the drawer's views read. */
    val headerData: Header?
        get() = header

    /** The header: the user's image (or the text standing for it), title, progress, top banner and bottom container. */
    open class Header(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
        @Expose @SerializedName("image_url") var imageUrl: String? = null,
        @Expose @SerializedName("badge_text") var badgeText: String? = null,
        @Expose @SerializedName("icon_url") var iconUrl: String? = null,
        @Expose @SerializedName("tags") var headerTransformerData: TextListingData? = null,
        @Expose @SerializedName("bottom_container") var bottomContainerData: BottomContainer? = null,
        @Expose @SerializedName("image") var image: HeaderImage? = null,
        @Expose @SerializedName("overlay_image") var overlayImage: ImageData? = null,
        @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
        @Expose @SerializedName("gradient") var gradientColorData: GradientColorData? = null,
        @Expose @SerializedName("progress") var progressImageObject: ProgressImageObject? = null,
        @Expose @SerializedName("top_container") var topContainer: TopContainer? = null,
        @Expose @SerializedName("bottom_button") var bottomButton: ButtonData? = null,
        /** What a tap on the header does. */
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    ) : Serializable {
        /** The same bottom container, by the name the drawer's views read. */
        val bottomContainer: BottomContainer?
            get() = bottomContainerData
    }

    /** The user's image; with [overlayText] that text, on its colour or [gradient], stands in its place. */
    open class HeaderImage(
        @Expose @SerializedName("overlay_text") var overlayText: TextData? = null,
        @Expose @SerializedName("overlay_gradient") var gradient: GradientColorData? = null,
    ) : ImageData()

    /** The profile's progress, from the value last seen to the current one. */
    open class ProgressImageObject(
        @Expose @SerializedName("from") var fromProgressData: ProgressData? = null,
        @Expose @SerializedName("to") var toProgressData: ProgressData? = null,
    ) : Serializable

    /** The strip under the header: an image, a title, a tag and a right image; a tap runs [action]. */
    open class BottomContainer(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("image") var imageData: ImageData? = null,
        @Expose @SerializedName("right_image") var rightImageData: ImageData? = null,
        @Expose @SerializedName("tag") var tagData: TagData? = null,
        @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
        @Expose @SerializedName("click_action") var action: ActionItemData? = null,
        @Expose @SerializedName("top_separator") var topSeparator: TopSeparator? = null,
    ) : Serializable {
        /** The same action, by the name some readers use. */
        val clickAction: ActionItemData?
            get() = action
    }

    /** The line over the bottom container: its type, colour and background. */
    open class TopSeparator(
        @Expose @SerializedName("type") var type: String? = null,
        @Expose @SerializedName("color") var colorData: ColorData? = null,
        @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    ) : Serializable {
        val snippetConfigSeparatorType: SnippetConfigSeparatorType?
            get() = type?.let { SnippetConfigSeparatorType(it) }
    }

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

    /** The side bar's items, each with its icon. */
    open class SideBarData(
        @Expose @SerializedName("items") var items: List<SideBarItem>? = null,
    ) : Serializable {
        /** The same items, by the name some readers use. */
        val sideBarItems: List<SideBarItem>?
            get() = items
    }

    open class SideBarItem(
        @Expose @SerializedName("icon") var iconData: IconData? = null,
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    ) : Serializable
}
