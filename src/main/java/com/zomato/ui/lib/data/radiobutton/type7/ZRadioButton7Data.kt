package com.zomato.ui.lib.data.radiobutton.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A type 7 radio button: one choice of a list, of which one at a time is selected. */
open class ZRadioButton7Data(
    @Expose @SerializedName("id") @get:JvmName("idValue") var id: String? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
) : UniversalRvData, Identifiable, Serializable {
    override fun getId(): String? = id
}
