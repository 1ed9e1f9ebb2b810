package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.application.zomato.activities.SwitchingClickListener
import com.zomato.ui.atomiclib.data.interfaces.SelectableData

/**
 * A selectable row of the donation cart: a tap selects its item (a selected one stays selected),
 * ticks [checkBox] and tells [checkBoxListener].
 */
class FeedingCartItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface CheckBoxListener {
        fun onCheckBoxChanged(isChecked: Boolean, data: SelectableData?)
    }

    var checkBoxListener: CheckBoxListener? = null

    val checkBox: CheckBox = CheckBox(context).also { addView(it) }

    var itemData: SelectableData? = null
        private set

    init {
        setOnClickListener(SwitchingClickListener(this, 1))
    }

    fun setData(data: SelectableData?) {
        itemData = data
        checkBox.isChecked = data?.isSelected == true
    }
}
