/*
 * Pairs the data of a horizontal list's trailing action cell with the view that holds it and the
 * callback for its taps.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * As a data class, two instances with equal title and clickAction compare equal and share a hash
 * code.
 */
data class ZHorizontalListActionData(
    var title: TextData? = null,
    var clickAction: ActionItemData? = null
) : UniversalRvData

interface ZHorizontalListActionInteraction {
    /**
     * Receives the whole cell data, possibly null, rather than only its click action.
     */
    fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
}

/** The action cell at the end of a horizontal list. */
class ZHorizontalListActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZHorizontalListActionInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * A plain mutable field: the view holds whatever was last assigned here.
     */
    var currentData: ZHorizontalListActionData? = null
}
