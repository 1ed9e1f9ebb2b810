/*
 * Shows one form checkbox row with an optional title and subtitle, bound from a CheckBoxModel
 * through setData. The init block inflates the layout and wires clicks so a tap on the row or on
 * the title flips the checkbox. setData tints the box, sets its state with the listener detached,
 * then reattaches a listener that reports each change to formFieldInteraction with the model id.
 * Because that listener closes over the model, rebinding the view replaces it with one for the new
 * model.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getFormattedText
import com.zomato.ui.atomiclib.utils.getTextColorFromData
import com.zomato.ui.atomiclib.utils.setMaxLinesAndEllipsize
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.lib.data.textfield.FormFieldInteraction

class CheckBoxType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var formFieldInteraction: FormFieldInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), RecyclerBindable<CheckBoxModel> {

    private val checkBox: ZCheckBox
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    init {
        inflate(context, R.layout.form_field_checkbox, this)

        checkBox = findViewById(R.id.checkbox)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)

        // Flipping isChecked here fires whatever checked-change listener setData last attached, so
        // a row tap is reported like a direct tap on the box.
        rootView.setOnClickListener { checkBox.isChecked = checkBox.isChecked.not() }

        // callOnClick runs the click listener held by this view, so a title tap goes the same way
        // as a row tap.
        titleView.setOnClickListener { this@CheckBoxType1View.callOnClick() }
    }

    private fun setCheckBoxButtonTint(data: ColorData?) {

        // A null colour, or none given, falls back to sushi_red_500.
        val color = data?.let { getColorFromData(context, it) }
            ?: ContextCompat.getColor(context, R.color.sushi_red_500)

        val colorStateList =
            ColorStateList(arrayOf(IntArray(0)), intArrayOf(color))

        checkBox.buttonTintList = colorStateList
    }

    override fun setData(data: CheckBoxModel?) {
        // A null model returns early and leaves the previous binding, listener included, in place.
        if (data == null) return

        // Title
        if (data.title != null) {
            titleView.visibility = VISIBLE
            titleView.movementMethod = LinkMovementMethod.getInstance()
            titleView.text = getFormattedText(
                titleView.context,
                data.title.text,
                true,
                data.title.markDownVersion
            )

            titleView.setMaxLinesAndEllipsize(
                data.title.maxLines,
                TextUtils.TruncateAt.END
            )
            titleView.setScrollable(false)

            // Falls back to sushi_grey_900 when the lookup yields null.
            val titleColor = titleView.context?.let { context ->
                getTextColorFromData(context, data.title.color)
            } ?: ContextCompat.getColor(titleView.context, R.color.sushi_grey_900)
            titleView.setTextColor(titleColor)
        } else {
            titleView.visibility = GONE
        }

        // Subtitle
        if (data.subtitle != null) {
            // Subtitle is drawn at text size type 12 in sushi_grey_600 whatever colour the model
            // holds.
            subtitleView.setTextData(
                ZTextData.create(
                    12,
                    data.subtitle,
                    textColor = R.color.sushi_grey_600,
                )
            )
        } else {
            subtitleView.visibility = GONE
        }

        checkBox.visibility = VISIBLE
        setCheckBoxButtonTint(data.color)
        // Detaching first stops the next line from reporting the bound state to
        // formFieldInteraction as if the user had changed it.
        checkBox.setOnCheckedChangeListener(null)
        // A null isChecked binds as unchecked.
        checkBox.isChecked = data.isChecked == true
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            formFieldInteraction?.onCheckChanged(this, data.id ?: "", isChecked)
        }
    }
}
