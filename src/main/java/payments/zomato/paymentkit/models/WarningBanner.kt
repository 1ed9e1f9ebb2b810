package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A warning shown at the top of the payment options: its text and icon, and their colours (colour strings). */
class WarningBanner(
    @Expose @SerializedName("bg_color") var backgroundColor: String? = null,
    @Expose @SerializedName("body") var body: String? = null,
    @Expose @SerializedName("text_color") var textColor: String? = null,
    @Expose @SerializedName("icon_code") var iconCode: String? = null,
    @Expose @SerializedName("icon_color") var iconColor: String? = null,
) : Serializable
