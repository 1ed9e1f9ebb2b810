package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button, as a toolbar action; a tap hands its click action to [clickListener]. */
class ZButtonWithBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var clickListener: ClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ClickListener {
        fun onButtonClicked(data: ActionItemData?)
    }

    val button = ZButton(context).also { addView(it) }

    var currentData: ButtonData? = null

    fun setData(data: ButtonData?) {
        currentData = data
        button.setButtonData(data)
        button.setOnClickListener { clickListener?.onButtonClicked(data?.clickAction) }
    }
}
