package com.zomato.library.locations.address.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * The delivery instructions sheet of an address (argument "bottom_sheet_data"): its rows (voice
 * notes, check-box pills) and a save button that turns on once some instruction is given.
 */
class LocationDeliveryInstructionBottomSheet : BaseBottomSheetProviderFragment() {

    /** Whether the save button is on; it starts off until an instruction is given. */
    var isSaveEnabled = false

    val bottomSheetData: GenericBottomSheetData?
        get() = arguments?.getSerializable(KEY_BOTTOM_SHEET_DATA) as? GenericBottomSheetData

    private var saveButton: ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = ZButton(inflater.context).apply {
            text = ResourceUtils.getString(R.string.location_instruction_save)
            isEnabled = false
            isClickable = false
        }
        saveButton = button
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    fun getSaveButton(): ZButton = saveButton ?: ZButton(requireContext()).also { saveButton = it }

    /** Turns the save button on, in the brand colour. */
    fun enableSaveButton() {
        isSaveEnabled = true
        val button = getSaveButton()
        button.isEnabled = true
        button.isClickable = true
        ViewUtils2.setRoundedBackground(
            ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
            ContextCompat.getColor(button.context, R.color.sushi_red_500),
            button
        )
    }

    companion object {
        const val KEY_BOTTOM_SHEET_DATA = "bottom_sheet_data"
    }
}
