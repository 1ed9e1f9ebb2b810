/*
 * Holds the data of a restaurant card (vtype 2), which is a title and the action a tap on it
 * carries, and declares the card view that keeps that data in snippetData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.vtype2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class RestaurantCardDataType2(
    var title: TextData? = null,
    var clickAction: ActionItemData? = null
) : UniversalRvData

class RestaurantCardType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var snippetData: RestaurantCardDataType2? = null

    interface RestaurantCardType2Interaction {
        /**
         * The callback carries no arguments, so the tapped card's title and action are not passed
         * along with it.
         */
        fun onCardTapped()
    }
}
