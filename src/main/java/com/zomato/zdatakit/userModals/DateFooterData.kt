package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A date field's footer text for one state ("state1": not toggled, "state2": toggled). */
class DateFooterData : Serializable {
    @Expose @SerializedName("state") var state: String? = null
    @Expose @SerializedName("data") var data: TextData? = null
}
