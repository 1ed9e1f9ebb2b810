/*
 * Binds a ZRadioButton3Data into a horizontal row, built in code, of a radio, a title and subtitle
 * column, and a trailing button. A tap on the row or the radio marks the data selected and calls
 * the selection callback once; the button forwards its click with the bound data. Selection is
 * written into the data itself, so a rebind shows it checked.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RadioButton
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/**
 * A radio option: the radio, its title and subtitle, and a button. Checking the radio selects the
 * option and tells [interaction]; the button's click goes there too. A tap anywhere checks it.
 */
class RadioButtonType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), RecyclerBindable<ZRadioButton3Data> {

    interface Interaction {
        fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)

        fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {}
    }

    val radioButton = RadioButton(context)
    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val button = ZButton(context)

    var radioButtonData: ZRadioButton3Data? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(subtitleView)
        }
        addView(radioButton)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        // Row taps go through the radio's own click listener, so both paths keep the same rules.
        setOnClickListener { radioButton.performClick() }
        radioButton.setOnClickListener {
            val data = radioButtonData ?: return@setOnClickListener
            // Only an unselected option reacts: a second tap neither unchecks it nor repeats the
            // callback. Nothing here unchecks the other options; that is left to the interaction.
            if (data.isSelected != true) {
                data.isSelected = true
                radioButton.isChecked = true
                interaction?.onRadioButtonSnippet3SelectedChanged(data)
            }
        }
        button.setOnClickListener { interaction?.onRadioButtonSnippet3ButtonClicked(radioButtonData) }
    }

    override fun setData(data: ZRadioButton3Data?) {
        radioButtonData = data
        // With null data the views keep their last content, but clicks find no data: the radio
        // does nothing and the button sends null.
        data ?: return
        ViewUtils2.setTextData(titleView, data.title)
        ViewUtils2.setTextData(subtitleView, data.subtitle)
        radioButton.isChecked = data.isSelected == true
        button.setButtonData(data.button)
        button.visibility = if (data.button == null) GONE else VISIBLE
    }
}
