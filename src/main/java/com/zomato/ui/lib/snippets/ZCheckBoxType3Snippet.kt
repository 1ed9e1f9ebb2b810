package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A checkbox row (type 3) with a subtitle icon and a bottom button: a tap on the button goes to
 * [listener], a tap on the subtitle's icon to [interaction]; [trackingData] is tracked on clicks.
 */
class ZCheckBoxType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var trackingData: BaseTrackingData? = null
    var listener: Listener? = null
    var interaction: Interaction? = null

    interface Listener {
        fun onZCheckBoxType3BottomButtonClicked(clickAction: ActionItemData?)
    }

    interface Interaction {
        fun onSubtitleIconClicked(clickAction: ActionItemData?)
    }
}
