package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A radio group row of the address screens: a title over options of which one is picked.
 */
data class LocationRadioGroupSnippetData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("options") @Expose val options: List<Option>? = null
) : UniversalRvData, Serializable {

    data class Option(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("is_selected") @Expose var isSelected: Boolean? = null
    ) : Serializable
}
