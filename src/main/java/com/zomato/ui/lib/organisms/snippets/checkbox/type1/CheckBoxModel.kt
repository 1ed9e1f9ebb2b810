/*
 * Models one check box of a form, read from JSON through its Gson names, listed as a RecyclerView
 * item and identified by its id.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A check box of a form: its id, title, subtitle, tint and state. */
open class CheckBoxModel(
    @Expose @SerializedName("id") @get:JvmName("idValue") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
) : UniversalRvData, Identifiable, Serializable {
    /**
     * Returns the constructor id; the property's getter is renamed idValue, so it does not clash
     * on the JVM with this getId override.
     */
    override fun getId(): String? = id
}
