package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import java.io.Serializable

/** The membership refund page: its title, the close button's action, its sections and what its next step opens. */
class RefundMembershipResponse(
    @Expose @SerializedName("page_title") val pageTitle: TextData? = null,
    @Expose @SerializedName("cross_button_click_action") val crossButtonClickAction: ActionItemData? = null,
    @Expose @SerializedName("next_page_data") val nextPageData: ActionItemData? = null,
    @Expose @SerializedName("section_items") val sectionItems: List<RefundMembershipSection?>? = null,
) : Serializable

/** A section of the membership refund page. */
interface RefundMembershipSection : Serializable

/** The page's header: title, subtitle, image and the header's size. */
class CancelMembershipPageHeaderSection(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("size") val size: Int? = null,
) : RefundMembershipSection

/** A banner row. */
class CancelMembershipBannerSection(val bannerData: UniversalRvData? = null) : RefundMembershipSection

/** The refund's details: a head (title, subtitle) and a body (pre-title, title, subtitle, button) on a coloured card. */
class CancelMembershipRefundInfoSection(
    @Expose @SerializedName("head") val head: Head? = null,
    @Expose @SerializedName("body") val body: Body? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColorData: ColorData? = null,
) : RefundMembershipSection {
    class Head(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    ) : Serializable

    class Body(
        @Expose @SerializedName("pre_title") val preTitle: TextData? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("button") val button: ButtonData? = null,
    ) : Serializable
}

/** Asks how the membership could be better: a title, a subtitle and the answers' buttons. */
class RedMembershipImproveExperienceSection(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("action_items") val actionItems: List<ButtonData>? = null,
) : RefundMembershipSection

/** The savings the membership brought, drawn as a savings snippet. */
class RedMembershipSavingsSection : SavingSnippetDataType1(), RefundMembershipSection
