package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/** A scratch card (type 1): its action and the image-text card it shows. */
class ScratchCardSnippetDataType1(
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("data") var data: ScratchCardType1CardData? = null
) : BaseSnippetData(), UniversalRvData

/** The image-text card a scratch card shows: its title and action. */
class ScratchCardType1CardData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : java.io.Serializable

/** A scratch card (type 1): a tap runs its action, or without one is handled as a tap on its image-text card. */
class ScratchCardSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
        fun onZV2ImageTextSnippetType40Clicked(view: View?, data: ScratchCardType1CardData?)
    }

    var currentData: ScratchCardSnippetDataType1? = null
        private set

    /** The card the scratch card shows. */
    val snippetView: View = ZTextView(context).also { addView(it) }

    fun setData(data: ScratchCardSnippetDataType1?) {
        currentData = data
        (snippetView as ZTextView).text = data?.data?.title?.text
        setOnClickListener(ImageTextSnippetClickListener(this, 26))
    }
}
