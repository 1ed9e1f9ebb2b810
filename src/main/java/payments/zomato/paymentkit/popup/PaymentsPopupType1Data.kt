package payments.zomato.paymentkit.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A payment popup's content: title, message, and the two buttons with the action each one runs. */
class PaymentsPopupType1Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("message") val message: TextData? = null,
    @Expose @SerializedName("positive_button") val positiveButton: ButtonData? = null,
    @Expose @SerializedName("negative_button") val negativeButton: ButtonData? = null,
    @Expose @SerializedName("positive_action") val positiveAction: ActionItemData? = null,
    @Expose @SerializedName("negative_action") val negativeAction: ActionItemData? = null
) : Serializable
