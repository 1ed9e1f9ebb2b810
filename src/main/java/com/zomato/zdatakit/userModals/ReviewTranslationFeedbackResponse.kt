/*
 * Holds the status and message strings that Gson reads from the answer; each stays null when its
 * key is absent.
 */
package com.zomato.zdatakit.userModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a translation rating. */
class ReviewTranslationFeedbackResponse : Serializable {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null
}
