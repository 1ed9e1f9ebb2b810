/*
 * Pairs info rail type 14's data (a title and a click action, usable as a universal list row) with
 * a bare FrameLayout holding it in currentData, and a listener told of a tap with that data,
 * possibly null.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type14

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZInfoRailDataType14(
    var title: TextData? = null,
    var clickAction: ActionItemData? = null
) : UniversalRvData

class ZInfoRailType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var currentData: ZInfoRailDataType14? = null

    interface InfoRailListener {
        fun onZInfoRailType14Clicked(data: ZInfoRailDataType14?)
    }
}
