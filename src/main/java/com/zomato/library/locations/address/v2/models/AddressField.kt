package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * One input of the address form: [identifier] names it to the server, [text] is what it holds,
 * [hint] the input's floating hint and [textHint] the separate hint shown under an empty input.
 */
data class AddressField(
    @Expose @SerializedName("identifier") val identifier: String = "",
    @Expose @SerializedName("text") var text: String = "",
    @Expose @SerializedName("hint") val hint: String? = null,
    @Expose @SerializedName("hint_enabled") val hintEnabled: Boolean = true,
    @Expose @SerializedName("text_hint") val textHint: String? = null
) : Serializable, UniversalRvData {
    /** Whether the input has the focus; the form sets it back to false once it has acted on a gain. */
    @Transient
    private var focused: MutableLiveData<Boolean>? = null

    fun isFocused(): MutableLiveData<Boolean> = focused ?: MutableLiveData(false).also { focused = it }
}
