package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/** An image-text snippet with a stepper (v3 type 32): its title and action. */
class V3ImageTextSnippetDataType32(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData

/** An image-text snippet with a stepper (v3 type 32): a tap runs its action, or without one adds one to the stepper. */
class ZV3ImageTextSnippetType32 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType32Click(clickAction: ActionItemData?, data: V3ImageTextSnippetDataType32?)
        fun onV3ImageTextSnippetType32StepperIncrease(data: V3ImageTextSnippetDataType32?)
    }

    var currentData: V3ImageTextSnippetDataType32? = null
        private set

    fun setData(data: V3ImageTextSnippetDataType32?) {
        currentData = data
        setOnClickListener(ImageTextSnippetClickListener(this, 11))
    }
}
