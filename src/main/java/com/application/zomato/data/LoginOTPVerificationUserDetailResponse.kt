package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

/**
 * What a verified code brings for an email with no account yet: the token that creating the user
 * takes, and what the personal-details page asks.
 */
class LoginOTPVerificationUserDetailResponse(
    @Expose @SerializedName("verification_token") val verificationToken: String? = null,
    @Expose @SerializedName("dietary_preference") val dietaryPreferenceData: DietaryPreferenceData? = null,
    @Expose @SerializedName("whatsapp_consent") val whatsAppConsentCheckBoxData: ImageTextCheckBox3Data? = null,
) : Serializable
