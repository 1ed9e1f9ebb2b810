package com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import java.io.Serializable

/**
 * The gift card claim page: its title, the card's image, and the card-number and pin fields ('X' a
 * digit box, '-' a dash) with their titles; an info rail, the title and button of the claim form, a
 * text under it, and a blocker that claims at once.
 */
class GiftCardClaimResponseData(
    @SerializedName("header_title") @Expose val headerTitle: String? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("text_field") @Expose val textField: FieldData? = null,
    @SerializedName("pin_field") @Expose val pinField: FieldData? = null,
    @SerializedName("balance") @Expose val balance: Double? = null,
    @SerializedName("info_view") @Expose val infoViewData: InfoRailType3? = null,
    @SerializedName("blocker_data") @Expose val blockerData: BlockerData? = null,
    @SerializedName("expanded_title") @Expose val expandedTitle: TextData? = null,
    @SerializedName("expanded_button") @Expose val expandedButton: ButtonData? = null,
    @SerializedName("bottom_text") @Expose val bottomText: TextData? = null
) : ActionData, Serializable {
    class FieldData(
        @SerializedName("format") @Expose val format: String? = null,
        @SerializedName("text") @Expose val text: TextData? = null,
        @SerializedName("title") @Expose val title: TextData? = null
    ) : Serializable
}
