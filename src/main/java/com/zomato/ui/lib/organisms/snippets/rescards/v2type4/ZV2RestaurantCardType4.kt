package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ActionClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

/** A restaurant card (v2 type 4)'s data: its bottom container and its story-ring image, if any. */
class ZV2RestaurantCardDataType4(
    var bottomContainer: ResBottomContainer? = null,
    var progressiveImageData: ProgressiveImageData? = null,
) : UniversalRvData

/** A restaurant card (v2 type 4): a tap on the card goes to [interaction] with its bottom container's action. */
class ZV2RestaurantCardType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onBottomContainerClicked(clickAction: ActionItemData)
        fun onTrailingBlockClicked(clickAction: ActionItemData)
    }

    var data: ZV2RestaurantCardDataType4? = null
        private set

    companion object {
        /** A press posted on the card has been shown: the card lets go of it. */
        @JvmStatic
        fun onCardPosted(card: ZV2RestaurantCardType4) {
            card.isPressed = false
        }
    }

    fun setData(data: ZV2RestaurantCardDataType4?) {
        this.data = data
        setOnClickListener(data?.bottomContainer?.getClickAction()?.let { ActionClickListener(3, this, it) })
    }
}
