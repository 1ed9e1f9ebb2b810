package com.zomato.ui.lib.organisms.snippets.crystal.v2.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

/** The second version of the crystal type-1 snippet; taps on its parts go to [listener]. */
class CrystalSnippetV2Type1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    var currentData: CrystalSnippetDataType1? = null

    /** The same listener, by the name some callers use. */
    val interaction: Interaction?
        get() = listener

    interface Interaction {
        fun onActionClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType1?)
        fun onIconClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType1?)
        fun onLeftImageClicked(data: CrystalSnippetDataType1?)
    }
}
