package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionHandler

/** A restaurant card (v2 type 11): its title, expandable subtitles, secondary action and media carousel. */
class ZV2ResCardDataType11(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("expandable_container_data") var expandableContainerData: ResCardType11ExpandableContainer? = null,
    @Expose @SerializedName("secondary_click_action") var secondaryClickAction: ActionItemData? = null,
    @Expose @SerializedName("media_carousel") var mediaCarousel: List<com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data>? = null
) : BaseSnippetData(), UniversalRvData

/** The expandable part of a restaurant card (v2 type 11). */
class ResCardType11ExpandableContainer(
    @Expose @SerializedName("expandable_subtitles") var expandableSubtitles: List<TextData>? = null
) : java.io.Serializable

/** A restaurant card (v2 type 11) with expandable subtitles: a tap opens the restaurant when it has just one, else shows or hides them. */
class ZV2ResCardType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: RestaurantInteractionHandler? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: ZV2ResCardDataType11? = null
        private set

    private val expandableContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }.also { addView(it) }

    /** Shows the expandable subtitles if hidden, hides them if shown. */
    fun toggleExpandableContainer() {
        expandableContainer.visibility = if (expandableContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun setData(data: ZV2ResCardDataType11?) {
        currentData = data
        expandableContainer.removeAllViews()
        data?.expandableContainerData?.expandableSubtitles?.forEach { subtitle -> expandableContainer.addView(ZTextView(context).apply { text = subtitle.text }) }
        setOnClickListener(ImageTextSnippetClickListener(this, 20))
    }
}
