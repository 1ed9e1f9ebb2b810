package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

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

/** An image-text snippet (v2 type 65): its title, action and bottom container. */
class V2ImageTextSnippetDataType65(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_container") var bottomContainer: V2ImageTextType65BottomContainer? = null
) : BaseSnippetData(), UniversalRvData

/** The bottom container of an image-text snippet (v2 type 65): its end button. */
class V2ImageTextType65BottomContainer(
    @Expose @SerializedName("end_button_data") var endButtonData: V2ImageTextType65EndButtonData? = null
) : java.io.Serializable

/** The end button of an image-text snippet (v2 type 65): its text and action, tracked as a snippet of its own. */
class V2ImageTextType65EndButtonData(
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : BaseSnippetData()

/** An image-text snippet (v2 type 65) with an end button; a tap runs the end button's action, else the snippet's. */
class ZV2ImageTextSnippetType65 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV2ImageTextSnippetType65ButtonClicked(clickAction: ActionItemData?, data: V2ImageTextSnippetDataType65?)
    }

    var currentData: V2ImageTextSnippetDataType65? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType65?) {
        currentData = data
        setOnClickListener(ImageTextSnippetClickListener(this, 1))
    }
}
