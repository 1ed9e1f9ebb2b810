package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/** A past order (type 2): its top container. */
class OrderHistorySnippetDataType2(
    @Expose @SerializedName("top_container") var topContainer: OrderHistoryType2TopContainer? = null
) : BaseSnippetData(), UniversalRvData

/** The top of a past order (type 2): its title and right button. */
class OrderHistoryType2TopContainer(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("right_button") var rightButton: ButtonData? = null
) : java.io.Serializable

/** A past order (type 2) with a button at its top right; a tap on the button is tracked and goes to [interaction]. */
class OrderHistorySnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetDataType2?, clickAction: ActionItemData?)

        /** The same tap, under the name the order-history pages' click listeners use. */
        fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetDataType2?, clickAction: ActionItemData?) =
            onOrderHistoryType2TopRightButtonClicked(data, clickAction)
    }

    var currentData: OrderHistorySnippetDataType2? = null
        private set

    private val rightButton = ZButton(context).also { addView(it) }

    fun setData(data: OrderHistorySnippetDataType2?) {
        currentData = data
        rightButton.text = data?.topContainer?.rightButton?.text
        rightButton.setOnClickListener(ImageTextSnippetClickListener(this, 18))
    }
}

/** The same snippet under the name the order-history pages' click listeners use. */
typealias OrderHistoryType2Snippet = OrderHistorySnippetType2
