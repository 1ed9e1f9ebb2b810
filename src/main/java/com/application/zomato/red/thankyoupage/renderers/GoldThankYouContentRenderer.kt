package com.application.zomato.red.thankyoupage.renderers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The thank-you page's content row after a Gold purchase. */
class GoldThankYouContentRenderer {

    /** The row's data: the page's model. */
    class Data(val goldThankYouModel: GoldThankYouModel) : UniversalRvData

    /** The page's buttons: [actionButton] is tracked when tapped, [actionButton2] opens its deeplink. */
    class GoldThankYouModel(
        @Expose @SerializedName("action_button") var actionButton: ActionButton? = null,
        @Expose @SerializedName("action_button_2") var actionButton2: ActionButton? = null,
    ) : Serializable

    /** A button that opens [deeplink], with its tracking events. */
    class ActionButton(
        @Expose @SerializedName("text") var text: String? = null,
        @Expose @SerializedName("deeplink") var deeplink: String? = null,
    ) : BaseTrackingData()
}
