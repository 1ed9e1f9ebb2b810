package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A button of a title line and a smaller subtitle line below it. */
open class ZMultiLineButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(titleView)
        addView(subtitleView)
        subtitleView.visibility = View.GONE
    }

    /** Shows [data]'s text and subtext; with no data the button is GONE. */
    fun setButtonData(data: ButtonData?) {
        visibility = if (data == null) View.GONE else View.VISIBLE
        data ?: return
        ViewUtils2.setTextData(titleView, ZTextData.create(34, text = data.text))
        ViewUtils2.setTextData(subtitleView, ZTextData.create(12, text = data.subtext))
        isEnabled = data.isActionDisabled != 1
    }
}
