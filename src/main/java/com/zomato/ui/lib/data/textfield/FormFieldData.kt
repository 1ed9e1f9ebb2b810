package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A field of a form; its [id] is the key its value is sent under. */
open class FormFieldData(
    @Expose @SerializedName("id") @get:JvmName("idValue") var id: String? = null,
) : UniversalRvData, Identifiable, Serializable {
    override fun getId(): String? = id
}
