/*
 * Holds and draws a past-order snippet of type 1 whose whole view takes the tap. setData stores
 * the data in currentData and then attaches the shared image-text click listener, handing it this
 * view and the number 17. Only the data is kept: the title and subtitle are not drawn here.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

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

/** A past order (type 1): its title, subtitle and action. */
class OrderHistorySnippetDataType1(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData

/** A past order (type 1). A tap goes to [interaction] through the shared image-text click listener. */
class OrderHistorySnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Implemented by the page hosting the snippet; its one callback takes nullable data.
     */
    interface Interaction {
        fun onOrderHistoryType1SnippetClicked(data: OrderHistorySnippetDataType1?)
    }

    /**
     * Public to read but written only by setData; it stays null until setData is first called.
     */
    var currentData: OrderHistorySnippetDataType1? = null
        private set

    fun setData(data: OrderHistorySnippetDataType1?) {
        currentData = data
        // The listener goes on the view itself and is replaced on each call, so a rebound view
        // holds one listener.
        setOnClickListener(ImageTextSnippetClickListener(this, 17))
    }
}
