package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order-tracking type-3 snippet; a tap on its bottom button goes to [listener]. */
class CrystalSnippetV2Type3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onBottomButtonClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType3?)
    }
}
