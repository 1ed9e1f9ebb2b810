/*
 * Binds a ZRadioButton5Data into a row, built in code, of a radio, a weighted title and a trailing
 * button. Only the button reports to the listener, and it sends the data bound last.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RadioButton
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** A radio option with its title and a trailing button; the button's click goes to [listener]. */
class RadioButtonSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null,
) : LinearLayout(context, attrs, defStyleAttr), RecyclerBindable<ZRadioButton5Data> {

    interface Listener {
        fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?)
    }

    val radioButton = RadioButton(context)
    val titleView = ZTextView(context)
    val button = ZButton(context)
    private var data: ZRadioButton5Data? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(radioButton)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        // Reads data at tap time, so it sends whatever setData last stored, null included.
        button.setOnClickListener { listener?.onRadioButtonSnippet5ButtonClicked(data) }
    }

    override fun setData(data: ZRadioButton5Data?) {
        this.data = data
        // Null data is stored but leaves the views as they were.
        data ?: return
        ViewUtils2.setTextData(titleView, data.title)
        // The check state comes only from the data; nothing in this class writes a tap back into
        // it.
        radioButton.isChecked = data.isSelected == true
        button.setButtonData(data.button)
        button.visibility = if (data.button == null) GONE else VISIBLE
    }
}
