/*
 * Builds a vertical row with a title above a RadioGroup, and rebuilds the group's buttons from the
 * bound data on every setData. Each button's id is its option's index plus one, so the
 * checked-change listener can map checkedId back to an option. The listener marks that option as
 * the only selected one in the bound options list and reports the group id and option id to
 * interaction.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.zomato.library.locations.address.v2.models.LocationRadioGroupSnippetData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/**
 * Shows a radio group row: its title, then one radio button an option with the picked one checked.
 * Picking another option marks it selected in the data and tells [interaction].
 */
class LocationRadioGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: LocationRadioGroupInteraction? = null
) : LinearLayout(context, attrs), RecyclerBindable<LocationRadioGroupSnippetData> {

    private val titleView = ZTextView(context)
    private val radioGroup = RadioGroup(context)
    private var data: LocationRadioGroupSnippetData? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(radioGroup)
    }

    override fun setData(data: LocationRadioGroupSnippetData?) {
        this.data = data
        ViewUtils2.bindTextData(titleView, ZTextData.create(23, textData = data?.title))
        // The listener is removed first so that clearCheck and the new buttons' initial checked
        // state do not report a pick while binding.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.clearCheck()
        radioGroup.removeAllViews()
        data?.options?.forEachIndexed { index, option ->
            radioGroup.addView(RadioButton(context).apply {
                // Ids start at 1, so the third option (index 2) gets id 3, and a checkedId of 3
                // maps back through getOrNull(3 - 1).
                id = index + 1
                text = option.title?.text
                isChecked = option.isSelected == true
            })
        }
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val options = this.data?.options ?: return@setOnCheckedChangeListener
            // A cleared group reports checkedId -1, which gives index -2; getOrNull then returns
            // null and nothing is reported.
            val picked = options.getOrNull(checkedId - 1) ?: return@setOnCheckedChangeListener
            // An identity check means only the picked instance stays selected, even if another
            // option is equal to it as data.
            options.forEach { it.isSelected = it === picked }
            interaction?.onRadioOptionSelected(this.data?.id, picked.id)
        }
    }
}
