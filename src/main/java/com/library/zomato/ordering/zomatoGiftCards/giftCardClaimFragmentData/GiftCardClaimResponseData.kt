package com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The gift card claim page: its title, the card's image, and the card-number and pin fields ('X' a digit box, '-' a dash). */
class GiftCardClaimResponseData(
    @SerializedName("header_title") @Expose val headerTitle: String? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("text_field") @Expose val textField: FieldData? = null,
    @SerializedName("pin_field") @Expose val pinField: FieldData? = null,
    @SerializedName("balance") @Expose val balance: Double? = null
) : ActionData, Serializable {
    class FieldData(
        @SerializedName("format") @Expose val format: String? = null,
        @SerializedName("text") @Expose val text: TextData? = null
    ) : Serializable
}
