package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The tip snippet of the cart's tips sheet; its renderer rebinds it with a selection payload. */
class TipsSnippetDataType3(
    @Expose @SerializedName("identification_data") var identificationData: IdentificationData? = null,
) : BaseSnippetData(), UniversalRvData, IdentifiableData {
    /** The id payload updates find the snippet by. */
    override var id: String?
        get() = identificationData?.id
        set(value) {
            identificationData = IdentificationData(value)
        }
}
