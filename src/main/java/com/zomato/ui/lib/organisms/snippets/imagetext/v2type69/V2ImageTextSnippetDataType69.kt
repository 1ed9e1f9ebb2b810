package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * An item snippet (v2 type 69) with a quantity stepper: the item it stands for ([metadata], set by
 * the screen that builds it) and the count its stepper shows.
 */
class V2ImageTextSnippetDataType69(
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("stepper") var stepperData: StepperData? = null,
    var metadata: Any? = null,
) : BaseSnippetData(), UniversalRvData {

    /** The stepper's count, and the most it may reach. */
    class StepperData(
        @Expose @SerializedName("count") var count: Int? = null,
        @Expose @SerializedName("max_count") var maxCount: Int? = null,
    ) : Serializable
}

interface V2ImageTextSnippetType69Interaction {
    fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {}

    fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {}

    fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {}

    /** The snippet itself was tapped. */
    fun onV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {}

    /** The stepper was pushed past its most. */
    fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {}
}
