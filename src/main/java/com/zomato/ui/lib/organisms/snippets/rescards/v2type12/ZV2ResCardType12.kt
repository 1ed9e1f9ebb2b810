package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.widget.ImageView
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

/** A restaurant card (v2 type 12): its title and bottom container. */
class ZV2ResCardDataType12(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("bottom_container_data") var bottomContainerData: ResCardType12BottomContainer? = null
) : BaseSnippetData(), UniversalRvData

/** The bottom container of a restaurant card (v2 type 12): its text and action. */
class ResCardType12BottomContainer(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : java.io.Serializable

/** A restaurant card (v2 type 12); a tap goes to [interaction] with its bottom container's action. */
class ZV2ResCardType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV2ResType12BottomContainerClicked(clickAction: ActionItemData?)
    }

    var currentData: ZV2ResCardDataType12? = null
        private set

    fun setData(data: ZV2ResCardDataType12?) {
        currentData = data
        setOnClickListener(ImageTextSnippetClickListener(this, 21))
    }

    /** The card's background picture, cropped to the card; hidden until one is set. */
    val backgroundImageView = ImageView(context).apply { visibility = GONE }.also { addView(it, 0) }
}
