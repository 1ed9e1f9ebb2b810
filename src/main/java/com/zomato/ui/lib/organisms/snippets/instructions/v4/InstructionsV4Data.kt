package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Delivery instructions: a title and its rows (voice notes, check-box pills …), each of a type with
 * its data; [deliveryInstructionPostParams] (JSON text) is merged into the body the save call sends.
 */
class InstructionsV4Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("items") val items: List<InstructionItem>? = null,
    @Expose @SerializedName("post_params") val deliveryInstructionPostParams: String? = null
) : BaseSnippetData(), UniversalRvData {

    /** One row: its type and the data of that type. */
    class InstructionItem(
        @Expose @SerializedName("type") val type: String? = null,
        @Expose @SerializedName("data") val data: UniversalRvData? = null
    ) : Serializable
}
