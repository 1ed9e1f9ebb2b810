package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** One tag of the row; its tap is tracked and handed to the layout's interaction. */
class TagLayoutItemDataType1(
    var title: TextData? = null,
    var clickAction: ActionItemData? = null
) : BaseTrackingData()

interface TagLayoutType1Interaction {
    fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?)
}

/** A row of tags. */
class TagLayoutType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TagLayoutType1Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr)
