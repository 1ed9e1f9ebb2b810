package com.application.zomato.user.drawer.data

import com.application.zomato.tabbed.data.HeaderDataWrapper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

/**
 * The drawer's server-driven parts beside its header wrapper: the profile header, the toolbar's
 * buttons and the side bar's items (the footer's two).
 */
open class DynamicDrawerData(
    @Expose @SerializedName("header") var headerData: HeaderDataWrapper.Header? = null,
    @Expose @SerializedName("toolbar_actions") var toolbarActions: List<ButtonData>? = null,
    @Expose @SerializedName("side_bar") var sideBarData: HeaderDataWrapper.SideBarData? = null,
    /** The profile image's side, in dp. */
    @Expose @SerializedName("profile_image_size") var profileImageSize: Int? = null,
    @Expose @SerializedName("is_bottom_button_full_width") var isBottomButtonFullWidth: Boolean? = null,
    @Expose @SerializedName("bottom_button_layout_config") var bottomButtonLayoutConfig: LayoutConfigData? = null,
) : Serializable
