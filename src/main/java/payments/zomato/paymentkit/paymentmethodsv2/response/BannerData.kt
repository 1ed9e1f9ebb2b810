package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A banner on the payment options screen: its text and what a tap on it does. */
class BannerData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
