package com.application.zomato.user.profile.viewModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * What the profile header shows (the server's header), and what a tap on it does: on the user's
 * own profile, while nothing is being updated, it opens the profile's edit screen; a tap on the
 * subtitle opens the user's bookmarks.
 */
class UserProfileHeaderViewModel(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("is_image_restricted") val imageRestricted: Boolean? = null,
    @Expose @SerializedName("profile_image") val profileImage: ProfileImage? = null,
) {
    /** The photo's overlay image, and the text (on its colour or gradient) that stands in for the photo. */
    class ProfileImage(
        @Expose @SerializedName("overlay_image") val overlayImage: ImageData? = null,
        @Expose @SerializedName("overlay_text") val overlayTextData: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    )

    interface HeaderListener {
        fun onHeaderClicked()
    }

    interface HeaderActions {
        fun onProfileHeaderClicked()
        fun onBookmarksClicked()
    }

    /** The header's action button. */
    interface HeaderInteraction {
        fun onActionClicked()
    }

    var isOwnProfile = false
    var isUpdating = false
    var listener: HeaderListener? = null
    var actions: HeaderActions? = null
    var interaction: HeaderInteraction? = null

    fun isImageRestricted(): Boolean = imageRestricted == true

    fun canEdit(): Boolean = isOwnProfile
}
