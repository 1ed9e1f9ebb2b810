package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ActionClickListener

/**
 * One instruction line with an icon on its right. A tap on the icon marks it (selected) and goes
 * to [interaction] with the instruction.
 */
class InstructionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The instruction shown: its text and its right icon. */
    data class Data(
        val title: TextData? = null,
        val rightIcon: IconData? = null,
    )

    interface Interaction {
        fun onRightIconClicked(data: Data?)
    }

    var interaction: Interaction? = null
    var data: Data? = null
        private set

    private val titleView = ZTextView(context).also { addView(it) }
    private val rightIconView = ZIconFontTextView(context).also { addView(it) }

    fun setData(data: Data?) {
        this.data = data
        titleView.text = data?.title?.text
        rightIconView.isSelected = false
        rightIconView.setOnClickListener(data?.rightIcon?.let { ActionClickListener(1, this, it) })
    }

    /** The right icon's own response to a tap: it toggles its selected state. */
    fun onRightIconClick() {
        rightIconView.isSelected = !rightIconView.isSelected
    }
}
